/*
 * Prunes the meeting tables when constructed and fetches available times from the network, folding
 * each response into a list and message pair. Pruning runs in the instance's own main-dispatcher
 * scope with a SupervisorJob and switches to IO. The fetch runs on IO inside the caller's
 * coroutine.
 */
package com.teldelor.demo.tools.repository

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class MeetingRequestsRepositoryImpl(
    private val db: AppDatabase,
) : CoroutineScope by CoroutineScope(Dispatchers.Main + SupervisorJob()),
    MeetingRequestsRepository {

    private val maxRecordsCount = 100000
    /**
     * With 1209600 seconds, which is 14 days, a current time of 2000000000 gives a cutoff of
     * 1998790400.
     */
    private val maxTimeRange = 1209600

    /**
     * Each new instance starts a prune without waiting for it to finish.
     */
    init {
        clearOldValues()
    }

    private fun clearOldValues() {
        launch {
            // Both DAOs are pruned in sequence off the main thread with the same limits.
            // The DAOs take a count and a start time: rows older than maxTimeRange seconds go.
            withContext(Dispatchers.IO) {
                val oldest = System.currentTimeMillis() / 1000 - maxTimeRange
                db.meetingCheckDao().deleteOldValues(maxRecordsCount, oldest)
                db.meetingAvailableTimeDao().deleteOldValues(maxRecordsCount, oldest)
            }
        }
    }

    /**
     * The list is non-null only when the message is null. A failure gives a null list plus any
     * message from the transport error or the response body.
     */
    override suspend fun availableTimesSynchroRequest(data: CheckTimeRequestData): Pair<List<AvailableTime>?, String?> {
        val resource = withContext(Dispatchers.IO) {
            ApiMeetingRepository().checkAvailableTimes(
                data.hosts,
                data.guests,
                data.zoneId,
                data.location
            )
        }
        // Statuses other than Error and Success give a pair of two nulls.
        return when (val status = resource.status) {
            is Resource.Status.Error -> {
                val msg = status.error.message
                null to msg
            }
            Resource.Status.Success -> {
                // This covers both a false status and a missing body. With no body, the message is
                // null too.
                if (resource.data?.status != true) {
                    val msg = resource.data?.msg
                    null to msg
                } else {
                    // A successful response without times still yields an empty list, so success
                    // is told apart by a non-null first value.
                    resource.data?.times.orEmpty() to null
                }
            }
            else -> null to null
        }
    }

    companion object {
        private val TAG = MeetingRequestsRepositoryImpl::class.java.simpleName
    }
}
