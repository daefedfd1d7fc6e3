/*
 * Posts a one-shot StartMainActivity action only when start is true; false does nothing.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.livedata.SingleEventInfo

suspend fun LaunchViewModel.onStartMainActivity(start: Boolean) {
    if (start)
        _action.value = SingleEventInfo(LaunchViewModel.Action.StartMainActivity)
}
