/*
 * Suspending lookup of available meeting times that pairs a result list with an error message.
 */
package com.teldelor.demo.tools.repository

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime

@Keep
interface MeetingRequestsRepository {
    suspend fun availableTimesSynchroRequest(data: CheckTimeRequestData): Pair<List<AvailableTime>?, String?>
}
