package com.teldelor.demo.meeting.wizard

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun MeetingWizardViewModel.selectedContentsForMeeting(meeting: Long, scope: CoroutineScope) {
    Log.d(MeetingWizardViewModel.TAG, "selectedContentsForMeeting($meeting)")
    // Without a repository, the function returns without launching anything.
    val repository = repository ?: return
    // combineTransform waits until both sources have emitted. After that, it re-emits with the
    // latest of each whenever either source changes.
    repository.selectedImageFroMeeting(meeting).combineTransform(repository.selectedMediaFroMeeting(meeting)) { images, media ->
        combineSelectedContents(images, media)
    }.flowOn(Dispatchers.IO).onEach { list ->
        applySelectedContents(meeting, list)
    }.launchIn(scope)
}
