/*
 * Downloads the schedule on the IO dispatcher, then passes the result back to the view model only
 * if it is still reachable.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadSchedule(weakSelf: WeakRef<CalendarPagerViewModel>) {
    val result = withContext(Dispatchers.IO) {  // Run the request on the IO dispatcher
        ApiServiceRepository.apiAuthorizedRepository.downloadSchedule()
    }

    // If weakSelf.value is null by the time the request returns, the result is dropped silently.
    weakSelf.value?.onDownloadScheduleRequestResult(result)
}
