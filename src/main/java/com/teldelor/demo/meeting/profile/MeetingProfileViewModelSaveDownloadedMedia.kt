package com.teldelor.demo.meeting.profile

import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity

internal fun MeetingProfileViewModel.saveDownloadedMedia(entity: UserMeetingMediaEntity) {
    this.repository?.saveUserMediaFileInfo(entity)
    // Publishes a new value so observers see a change.
    val meeting = _favoriteObject.value.copy()
    // Only the first media entry takes the saved state; with no media the copy is still published.
    meeting.mediaInfo.firstOrNull()?.also { media ->
        media.downloadProgressState = entity.downloadProgressState
    }
    _favoriteObject.value = meeting
}
