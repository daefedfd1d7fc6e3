/*
 * Holds one blocked-time profile as observable state for the screen. The nested factory seeds it
 * from an Intent extra, then the init block replaces it with each non-null row the database flow
 * emits for the same id. Both paths stamp the creator account's image bucket and placeholder flag
 * from the app delegate first, so every published value carries them. Toggling favourite marks the
 * account as in progress in the database, sends the request on IO, reports the outcome through a
 * callback and writes the final state back.
 */
package com.teldelor.demo.feature.profile.schedule.blockedTime

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.schedule.model.ScheduleBlockedTimeProfileModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BlockedTimeViewModel(
    initBlockedProfile: ScheduleBlockedTimeProfileModel,
    val appDelegate: AppDelegate,
    private val dbRepository: DbRepository?,
    private val repository: RepositoryUpdate?
) : ViewModel() {

    /**
     * Only this class writes the backing flow. It starts with the Intent's model, so collectors
     * get a value before the database emits.
     */
    private val _blockedProfile = MutableStateFlow(initBlockedProfile)
    val blockedProfile: StateFlow<ScheduleBlockedTimeProfileModel> = _blockedProfile.asStateFlow()

    // Меняет значение избранности
    fun changeFavourite(
        createdByAccount: Account,
        onChanged: (value: Boolean, error: Boolean) -> Unit
    ){
        // The target state is the inverse of the current flag: isFavorite false gives true. On
        // success onChanged gets this value; on error it gets the negation, which is the unchanged
        // flag.
        val addToConnection = !createdByAccount.isFavorite
        // SupervisorJob keeps a failing child launch from cancelling the others. The request and
        // the database writes finish even after the ViewModel is cleared, so the stored progress
        // flag is always cleared; onChanged is invoked on Main only while the ViewModel is alive.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch {
            // withContext suspends the launched coroutine, so this progress write completes before
            // the request below starts.
            withContext(Dispatchers.IO){
                createdByAccount.updateDBFavouriteState(
                    repository = repository,
                    favorite = null,
                    progress = true
                )
            }
            val res = withContext(Dispatchers.IO){
                createdByAccount.favoriteChangeRequest()
            }
            val status = res.status
            if(status == Resource.Status.Success){
                // Success and error statuses both report back through onChanged.
                if (viewModelScope.isActive) onChanged(addToConnection, false)
                // This runs as a child of scope, not viewModelScope, so it stores addToConnection
                // and clears progress after the callback has fired.
                launch (Dispatchers.IO){
                    createdByAccount.updateDBFavouriteState(
                        repository,
                        addToConnection,
                        false
                    )
                }
            }
            else if(status is Resource.Status.Error){
                if (viewModelScope.isActive) onChanged(!addToConnection, true)
                // On error the stored favourite is passed as null, and only the progress flag is
                // cleared. The same call is made whatever the error type.
                launch (Dispatchers.IO){
                    if(status.error is ErrorCodes.BadRequest){
                        createdByAccount.updateDBFavouriteState(
                            repository,
                            null,
                            false
                        )
                    }
                    else {
                        createdByAccount.updateDBFavouriteState(
                            repository,
                            null,
                            false
                        )
                    }
                }
            }

        }
    }

    companion object{
        private const val TAG = "BlockedTimeViewModel"
    }

    // Класс для построения экземпляра ViewModel с передачей Intent
    class ViewModelFactory(
        private val intent: Intent,
        private val appDelegate: AppDelegate,
        private val dbRepository: DbRepository?,
        private val repository: RepositoryUpdate?
    ) : ViewModelProvider.Factory {

        /**
         * The cast cannot fail, because isAssignableFrom is checked before it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BlockedTimeViewModel::class.java)) {
                // A missing extra makes create throw. The screen must put the profile under this
                // key before the ViewModel is requested.
                val blockedExtra: ScheduleBlockedTimeProfileModel = intent.getParcelableExtra(BlockedTimeProfileActivity.TAG_BLOCKED_TIME_PROFILE)
                    ?: throw IllegalArgumentException("ViewModel Not Found")
                // A missing event or config falls back to an empty bucket and false. These are the
                // same defaults the init block uses for database rows.
                blockedExtra.createdByAccount?.account?.imageBucket = appDelegate.event?.imageBucket ?: ""
                blockedExtra.createdByAccount?.account?.showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
                return BlockedTimeViewModel(
                    blockedExtra,
                    appDelegate,
                    dbRepository,
                    repository
                ) as T
            }
            // Any class other than BlockedTimeViewModel is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }


    init{
        // Collection is tied to viewModelScope and stops when the ViewModel is cleared. With a
        // null dbRepository nothing is collected, and the Intent's value stays.
        viewModelScope.launch {
            dbRepository
                ?.blockedTimeFlowById(blocked_time_id = initBlockedProfile.id)
                ?.onEach {
                    // A null emission leaves the last published profile in place rather than
                    // clearing it.
                    if(it!=null){
                        it.createdByAccount?.account?.imageBucket = appDelegate.event?.imageBucket ?: ""
                        it.createdByAccount?.account?.showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
                        _blockedProfile.value = it
                    }
                }
                ?.launchIn(this)
        }
    }

}
