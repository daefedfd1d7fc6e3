/*
 * Collects exhibitor content lists in scope, passing each to onOtherContentLoaded.
 */
package com.teldelor.demo.meeting.wizard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal suspend fun MeetingWizardViewModel.loadOtherContent(id: Long, scope: CoroutineScope) {
    // A null repository launches nothing; flowOn moves only the upstream work to IO.
    repository?.contentEntityByExhibitor(id)
        ?.flowOn(Dispatchers.IO)
        ?.onEach {
            onOtherContentLoaded(it, id)
        }
        ?.launchIn(scope)
}
