/*
 * Download-start callback that, given a download id, launches requestDidHandle in the view model's
 * scope to record that id for the captured media entity.
 */
package com.teldelor.demo.meeting.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.libraries.utils.extension.WeakRef

internal class MeetingProfileStartDownloadListener(private val entity: UserMeetingMediaEntity,
                                                  weakViewModelRef: WeakRef<MeetingProfileViewModel>) : (Long?) -> Unit {
    /**
     * Read through WeakRef; when it yields null, invoke does nothing.
     */
    private val weakViewModel by weakViewModelRef

    override fun invoke(downloadId: Long?) {
        downloadId ?: return
        weakViewModel?.also { viewModel ->
            viewModel.viewModelScope.launch { viewModel.requestDidHandle(entity, downloadId) }
        }
    }
}
