/*
 * Subscribes to an exhibitor's content stream on the IO dispatcher and keeps the own-content
 * source sorted and refreshed while the given scope is active.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun MeetingWizardViewModel.loadContentByOwnExhibitor(id: Long, scope: CoroutineScope) {
  MeetingWizardViewModel.TAG.apply { "contentByExhibitor($id)" }
  val repository = this@loadContentByOwnExhibitor.repository ?: return
  repository.contentEntityByExhibitor(id)
    .flowOn(Dispatchers.IO)
    .onEach { list: List<ContentEntity> ->
      MeetingWizardViewModel.TAG.apply { "contentExhibitor.collect -> id: $id -> list: $list" }
      // Each emission replaces the whole source, sorted by contentComparator, before
      // updateOwnContents runs.
      ownContentSource = list.sortedWith(contentComparator)
      updateOwnContents()
    }
    .launchIn(scope)
}
