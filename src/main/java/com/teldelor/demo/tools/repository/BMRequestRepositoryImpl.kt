/*
 * Fetches the BM account list from the authorized API and replaces the locally stored copy in one
 * Room transaction. Both public methods start their own new coroutine scope and call the private
 * fetch, which reports whether the request succeeded. bmAccountList then reads the accounts back
 * from the database, not from the response, and passes them to the caller's callback. fetchData
 * starts the same fetch and passes nothing back. Network and database work runs on Dispatchers.IO,
 * and failures are logged and recorded to Crashlytics.
 */
package com.teldelor.demo.tools.repository

import android.util.Log
import androidx.annotation.WorkerThread
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMRequestRepositoryImpl(
        private val db: AppDatabase
) : BMRequestRepository {
    /**
     * Receives exceptions not caught inside the launched coroutines; this matters mostly for
     * fetchData, which has no try/catch of its own.
     */
    private val errorHandler = CoroutineExceptionHandler { context, t ->
        Log.e(TAG, "exception in context: $context", t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
    private val controlledRunner = ControlledRunner<Boolean>()

    @WorkerThread
    private suspend fun fetch(): Boolean = controlledRunner.joinPreviousOrRun {
        var success = true
        val response = withContext(Dispatchers.IO) {
            ApiServiceRepository.getApiAuthorizedRepository().bmListEntity()
        }
        // Only an Error status makes the result false; Success and any other status leave it true.
        when (val status = response.status) {
            is Resource.Status.Error -> {
                success = false
                Log.d(TAG, "fetch()->request error: ${status.error.message}")
            }
            Resource.Status.Success -> {
                response.data?.list?.map { p -> p.let { UserBMEntity(it) } }
                        ?.also { list ->
                            Log.d(TAG, "fetch()->request result: list: $list")
                            // A missing or empty list leaves the stored rows as they are, so a
                            // later read in bmAccountList returns the earlier data.
                            if (list.isNotEmpty()) {
                                withContext(Dispatchers.IO) {
                                    // Delete and insert share one transaction, so readers never
                                    // see an empty table between them and a failed insert rolls
                                    // back the delete.
                                    db.runInTransaction {
                                        db.userBMDao().deleteAll()
                                        db.userBMDao().insert(list)
                                    }
                                }
                            }
                        }
            }
            else -> {
            }
        }
        success
    }

    override fun bmAccountList(callback: (success: Boolean, list: List<BMAccount>?) -> Unit) {
        CoroutineScope(SupervisorJob() + errorHandler).launch {
            var b = false
            var list: List<BMAccount>? = null
            try {
                // If fetch returns false or throws, b stays false and the callback receives
                // (false, null), even when rows are already stored.
                if (fetch()) {
                    list = withContext(Dispatchers.IO) {
                        db.userBMDao().bmAccounts()
                    }
                    b = true
                }
            } catch (e: Exception) {
                Log.e(TAG, "bmAccountList()->failed", e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            if (b) {
                callback(true, list)
            } else
                callback(false, null)
        }
    }

    override fun fetchData() {
        CoroutineScope(SupervisorJob() + errorHandler).launch {
            fetch()
        }
    }

    companion object {
        private val TAG: String = BMRequestRepositoryImpl::class.java.simpleName
    }

}
