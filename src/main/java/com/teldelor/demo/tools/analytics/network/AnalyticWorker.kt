/*
 * Uploads stored analytics records in a WorkManager coroutine worker and deletes them locally once
 * the server accepts them. doWork reads the app id from the input data, then takes the records,
 * API service and repository from the AnalyticManager singleton and passes them to
 * sendWorkerRequest. That method deletes records whose account types contain "false" and groups
 * the rest so each group goes out as one request through sendGroupActions. Accepted groups are
 * removed and rejected ones are marked as failed.
 */
package com.teldelor.demo.tools.analytics.network

import com.teldelor.demo.tools.extension.debug
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.analytics.db.AnalyticEntity
import com.teldelor.demo.tools.analytics.db.DbRepository
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
class AnalyticWorker(context: Context, workerParams: WorkerParameters): CoroutineWorker(context, workerParams) {
    /**
     * Used as a HashMap key, so records that differ in any of these five fields are sent in
     * separate requests.
     */
    data class GroupInfo(
        val account: Long?,
        val token: String?,
        val event: Long,
        val accountTypes: String?,
        val channel: AnalyticEntity.Channel
    )

    private val errorHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "handled", exception)
        }
    }
    private val contextDefault = Dispatchers.Default + errorHandler
    private val contextIO = Dispatchers.IO + errorHandler

    private suspend fun sendGroupActions(
        appId: Int,
        group: GroupInfo,
        actions: List<Pair<Long, String>>,
        apiService: AnalyticApi,
        dbRepository: DbRepository,
    ): Boolean {
        val sendIds = mutableListOf<String>()
        val deleteIds = mutableListOf<Long>()

        // deleteIds and sendIds stay index-aligned, so the same ids are later removed or marked
        // failed as a unit.
        for (item in actions) {
            deleteIds.add(item.first)
            sendIds.add("${item.second}")
        }
        // joinToString uses ", " by default: actions "a" and "b" become "a, b", sent below as "[a,
        // b]".
        val actionLabel = sendIds.joinToString()
        val str = "account ${group.account}, event ${group.event}, appId $appId, accountTypes ${group.accountTypes}, actions [$actionLabel]"
        FirebaseCrashlytics.getInstance().log(str)
        "sendRequest()-> $str".debug()

        val response = withContext(contextIO) { ResponseHandler().handleRequest {
            when (group.channel) {
                AnalyticEntity.Channel.Sponsor -> apiService.storeSponsor(
                    account = group.account,
                    token = group.token,
                    event = group.event,
                    accountTypes = group.accountTypes,
                    appId = appId,
                    actions = "[$actionLabel]"
                )
                AnalyticEntity.Channel.Normal -> apiService.store(
                    account = group.account,
                    token = group.token,
                    event = group.event,
                    accountTypes = group.accountTypes,
                    appId = appId,
                    actions = "[$actionLabel]"
                )
            }
        } }

        // Loading leaves the records untouched and still reaches return true.
        when (val status = response.status) {
            Resource.Status.Loading -> Unit
            is Resource.Status.Error -> {
                Log.e(TAG, "error: ${status.error}", status.error.exception)
                // On a transport or handler error, every record in the group is marked failed
                // rather than deleted.
                withContext(contextIO) { dbRepository.updatePreparedFail(deleteIds) }
                return false
            }
            Resource.Status.Success -> {
                val data = response.data
                // A null body counts as a rejection, the same as a status of false.
                if (data?.status == true) {
                    withContext(contextIO) { dbRepository.removeItemsByIdList(deleteIds) }
                } else {
                    Log.e(TAG, "fail: ${data?.message}")
                    withContext(contextIO) { dbRepository.updatePreparedFail(deleteIds) }
                    return false
                }
            }
        }
        return true
    }

    private suspend fun sendWorkerRequest(info: List<AnalyticEntity>, appId: Int, apiService: AnalyticApi, dbRepository: DbRepository): Boolean {
        "sendWorkerRequest($info)".debug()

        // A HashMap does not keep insertion order, so the order in which groups are sent is not
        // the order of the records.
        val groups = hashMapOf<GroupInfo, ArrayList<Pair<Long, String>>>()
        for (item in info) {
            // entries whose account types contain "false" are dropped instead of sent
            if (item.accountTypes?.contains("false") == true) {
                withContext(contextIO) { dbRepository.removeItemById(item.id) }
            } else {
                // A null event becomes 0, so records with a null event and records with event 0
                // share a group.
                val group = GroupInfo(item.account, item.token?.value, item.event ?: 0, item.accountTypes, item.channel)
                groups.getOrPut(group) { arrayListOf() }.add(item.id to item.action)
            }
        }

        "groups: $groups".debug()

        var success = true
        for (entry in groups) {
            // With &&, once one group fails, later groups are not sent in this run and their
            // records stay as they are.
            success = success && sendGroupActions(appId, entry.key, entry.value, apiService, dbRepository)
        }
        return success
    }

    override suspend fun doWork(): Result {
        return withContext(contextDefault) {
            // The IP info update runs before the app id check, so it happens even when the worker
            // then fails.
            AnalyticManager.instance?.updateIpInfo()
            // A missing key yields 0, which the next line rejects.
            val appId = inputData.getInt(APP_ID, 0)
            if (appId <= 0) return@withContext Result.failure()

            val info = AnalyticManager.instance ?: return@withContext Result.failure()
            "doWork() -> info: $info.infoForSend()".debug()

            val result = sendWorkerRequest(info.infoForSend(), appId, info.apiService, info.repository)
            // Any failed group makes the whole run return failure, which WorkManager does not
            // retry.
            if (result) Result.success() else Result.failure()
        }
    }

    companion object {
        const val APP_ID = "app.id"
        const val DelayMinutes = 20L
        const val DelayBackOff = 5L
        private const val TAG = "AnalyticWorker"
    }
}
