/*
 * Publishes, as a StateFlow, the account ids scanned for an event and user pair, read from the
 * repository with the user's own id appended. Callers set the pair through restartScannedJob. The
 * collector started in init passes each new pair to update. Update cancels the previous repository
 * collection, empties the list, and starts a new collection only when both ids are non-null.
 */
package com.teldelor.demo.tools.managers

import com.teldelor.demo.tools.db.repository.DbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class ScannedListManager(
    private val repository: DbRepository
) : CoroutineScope by CoroutineScope(SupervisorJob()) {

    companion object {
        private val TAG = ScannedListManager::class.java.simpleName

        private val LOCK = Any()

        @Volatile
        private var instance: ScannedListManager? = null

        /**
         * Returns the cached instance when its repository equals the one given. Otherwise it
         * builds a new instance and replaces the cached one.
         */
        operator fun invoke(repository: DbRepository): ScannedListManager {
            synchronized(LOCK) {
                if (instance?.repository == repository) {
                    return instance!!
                } else {
                    instance = ScannedListManager(repository)
                    return instance!!
                }
            }
        }
    }

    private var scannedListJob: Job? = null
    private val _scannedList: MutableStateFlow<List<Long>> = MutableStateFlow(emptyList())
    val scannedAccountIdListStateFlow: StateFlow<List<Long>> = _scannedList.asStateFlow()

    /**
     * Starts as (null, null), so the init collector runs update once at creation and the list
     * starts empty. Being a StateFlow, setting an equal pair again emits nothing and does not
     * restart the query.
     */
    private val paramCache: MutableStateFlow<Pair<Long?, Long?>> = MutableStateFlow(null to null)

    init {
        launch {
            paramCache.mapLatest {
                update(it.first, it.second)
            }.launchIn(this)
        }
    }

    private fun update(eventId: Long?, userId: Long?) {
        scannedListJob?.cancel()
        scannedListJob = null
        // Clearing before the new query starts keeps ids from the previous pair from showing under
        // the new one.
        _scannedList.value = listOf()

        if (eventId != null && userId != null) {
            // Each emitted list gets the user id added to it. For example, [5, 7] for user 9
            // becomes [5, 7, 9].
            scannedListJob = repository.scannedAccountIdList(eventId, userId)
                .flowOn(Dispatchers.IO)
                .mapLatest { list ->
                    _scannedList.value = list.plus(userId)
                }.launchIn(this)
        }
    }

    fun restartScannedJob(eventId: Long?, userId: Long?) {
        paramCache.value = eventId to userId
    }

    /**
     * Empties the list (as for no event or user) until the next restart.
     */
    fun clearList() = restartScannedJob(null, null)

}
