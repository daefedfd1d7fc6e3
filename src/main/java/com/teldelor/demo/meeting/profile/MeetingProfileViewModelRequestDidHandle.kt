/*
 * Records a started download on a copy of a media entity, then saves it off the main thread.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.tools.db.entity.helpers.ContentDetailInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingProfileViewModel.requestDidHandle(entity: ContentDetailInterface, downloadID: Long) {
    // Input that is not a UserMeetingMediaEntity gives null here, so every later step is skipped.
    val mediaEntity = (entity as? UserMeetingMediaEntity)?.copy()
    mediaEntity?.downloadId = downloadID
    // A negative id such as -1 marks NoDownload; zero or any positive id marks InProgress.
    mediaEntity?.downloadProgressState = if (downloadID < 0) DownloadState.NoDownload else DownloadState.InProgress
    mediaEntity?.also {
        // Saving runs on Dispatchers.IO, and this call suspends until it finishes.
        withContext(Dispatchers.IO) {
            saveDownloadedMedia(it)
        }
    }
}
