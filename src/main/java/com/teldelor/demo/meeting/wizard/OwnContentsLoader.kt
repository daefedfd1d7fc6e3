/*
 * Wraps each own content item in a ContentContainer with a selected flag, on the IO dispatcher; a
 * null ownContentSource gives an empty list.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingWizardViewModel.loadOwnContents(): List<ContentContainer> {
    return withContext(Dispatchers.IO) {
        // Images match a selection by imageId and media by mediaId, and an empty
        // selectedContentSource gives false; the when has no else branch, so these must be the
        // only ContentEntity subtypes.
        ownContentSource?.map { content ->
            ContentContainer(
                    content,
                    when (content) {
                        is ContentEntity.ContentImageEntity -> selectedContentSource.any { it.imageId == content.id }
                        is ContentEntity.ContentMediaEntity -> selectedContentSource.any { it.mediaId == content.id }
                    },
                    colorTime
            )
        }
    } ?: emptyList()
}
