package com.teldelor.demo.meeting.wizard

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun MeetingWizardViewModel.productsByOwnExhibitor(id: Long, scope: CoroutineScope) {
    Log.d(MeetingWizardViewModel.TAG, "productsByOwnExhibitor($id)")
    // If repository is null, nothing is launched. flowOn moves only the upstream repository flow
    // to IO. The onEach handler runs in scope's context until scope is cancelled.
    repository?.productsByExhibitorSimple(id)?.flowOn(Dispatchers.IO)?.onEach {
        productsByOwnExhibitorLoaded(id, it)
    }?.launchIn(scope)
}
