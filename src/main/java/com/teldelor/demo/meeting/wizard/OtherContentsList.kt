/*
 * Wraps each item from otherContentSource in a container that is marked selected when a selected
 * container refers to it, and returns null when that source is null.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.tools.db.entity.common.ContentEntity

internal fun MeetingWizardViewModel.otherContentsList(): List<ContentContainer>? = otherContentSource?.map {
    ContentContainer(
        content = it,
        selected = when (it) {
            is ContentEntity.ContentImageEntity -> {
                // Images match on imageId and media items match on mediaId.
                selectedContentSource.any { container ->
                    container.imageId == it.id
                }
            }
            is ContentEntity.ContentMediaEntity -> {
                selectedContentSource.any { container ->
                    container.mediaId == it.id
                }
            }
        },
        colorTime = colorTime
    )
}
