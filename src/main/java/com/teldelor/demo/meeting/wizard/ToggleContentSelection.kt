/*
 * Adds or removes one content item in the selected-content list, keyed by its image or media id.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.tools.db.entity.common.ContentEntity

internal fun MeetingWizardViewModel.toggleContentSelection(container: ContentContainer) {
  synchronized(lockContent) {
    // Works on a copy and swaps the reference under lockContent, so this code never mutates the
    // previous list.
    val list = selectedContentSource.toMutableList()
    val selected = when (container.content) {
      is ContentEntity.ContentImageEntity -> ContentSelected(container.content.id, null)
      is ContentEntity.ContentMediaEntity -> ContentSelected(null, container.content.id)
    }
    if (container.selected) {
      list.remove(selected)
    } else {
      list.add(selected)
    }
    selectedContentSource = list
  }
}
