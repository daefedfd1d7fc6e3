/*
 * Builds five recommendation lists for observers: exhibitors, visitors, products, speakers and
 * sessions. Each list is exposed as read-only LiveData over an internal mutable field, with a
 * source list and a ControlledRunner kept beside it. On creation it reads the repository and
 * config from AppDelegate and calls requestData, which collects repository flows and passes each
 * emission to the matching load function in its own coroutine. Changes to the scanned-account list
 * or the color time signature re-run those loaders, but only for lists that have been received at
 * least once.
 */
package com.teldelor.demo.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * All collectors are launched in viewModelScope, so they are cancelled together when the ViewModel
 * is cleared.
 */
class RecommendationsViewModel : ViewModel() {
    /**
     * The internal mutable field is written by the loaders, while observers only see the read-only
     * exhibitors view; the other four lists follow the same pattern.
     */
    internal val _exhibitors = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val exhibitors: LiveData<List<FilterItemWrapper<Account>>> = _exhibitors
    internal var exhibitorsSource: List<Account>? = null
    internal val exhibitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()

    internal val _visitors = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val visitors: LiveData<List<FilterItemWrapper<Account>>> = _visitors
    internal var visitorsSource: List<Account>? = null
    internal val visitorControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()

    internal val _products = MutableLiveData<List<FilterItemWrapper<ProductDbModel>>>()
    val products: LiveData<List<FilterItemWrapper<ProductDbModel>>> = _products
    internal var productsSource: List<ProductDbModel>? = null
    internal val productControlled = ControlledRunner<List<FilterItemWrapper<ProductDbModel>>>()

    internal val _speakers = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val speakers: LiveData<List<FilterItemWrapper<Account>>> = _speakers
    internal var speakersSource: List<Account>? = null
    internal val speakerControlled = ControlledRunner<List<FilterItemWrapper<Account>>>()

    internal val _sessions = MutableLiveData<List<FilterItemWrapper<SessionDbModel>>>()
    val sessions: LiveData<List<FilterItemWrapper<SessionDbModel>>> = _sessions
    internal var sessionsSource: List<SessionDbModel>? = null
    internal val sessionControlled = ControlledRunner<List<FilterItemWrapper<SessionDbModel>>>()

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    private var userAccountJob: Job? = null
    private val repository: DbRepository?
    internal var excludedList = listOf<Long>()
    internal var config: Config? = null
    /**
     * Falls back to false whenever config is null.
     */
    internal val enableUserMessaging: Boolean
        get() = config?.isEnableMessaging ?: false
    internal val userPermissions: List<PermissionItem>?
        get() = config?.userPermissions
    internal var userAccount: AccountEntity? = null
    /**
     * The newest color time signature seen so far; it stays 0 until the first one arrives, which
     * keeps updateColors from doing anything before then.
     */
    internal var colorLastTime: Long = 0

    /**
     * The repository and config must be assigned before requestData, because the repository calls
     * inside it read both.
     */
    init {
        repository = AppDelegate.getInstance().dbRepository
        excludedList = emptyList()
        config = AppDelegate.getInstance().config
        requestData()
        userAccount = AppDelegate.getInstance().user?.person
    }


    /**
     * When called without a list, it passes null to the loader; this is how refreshes ask for a
     * list to be rebuilt without new repository data.
     */
    private fun updateExhibitors(list: List<Account>? = null) {
        viewModelScope.launch {
            loadExhibitors(list, this@RecommendationsViewModel)
        }
    }

    private fun updateProducts(list: List<ProductDbModel>? = null) {
        viewModelScope.launch {
            loadProducts(list, this@RecommendationsViewModel)
        }
    }

    private fun updateSessions(list: List<SessionDbModel>? = null) {
        viewModelScope.launch {
            loadSessions(list, this@RecommendationsViewModel)
        }
    }

    private fun updateSpeakers(list: List<Account>? = null) {
        viewModelScope.launch {
            loadSpeakers(list, this@RecommendationsViewModel)
        }
    }

    private fun updateVisitors(list: List<Account>? = null) {
        viewModelScope.launch {
            loadVisitors(list, this@RecommendationsViewModel)
        }
    }


    val errorMessage: LiveData<SingleEventInfo<String>>
        get() = _errorMessage

    /**
     * Sets up every collector inside one coroutine, and each launchIn(this) starts a child of it.
     * A list's bit in listReady is set when its repository flow first emits. Until then,
     * scanned-list and color refreshes skip that list.
     */
    fun requestData() {
        viewModelScope.launch {
            // bit flags of the lists that have been loaded at least once
            var listReady = 0
            // If the scanned-list manager is null, the safe calls skip this collector entirely.
            AppDelegate.getInstance().scannedListManager?.scannedAccountIdListStateFlow?.onEach {
                excludedList = it
                // Re-reads config on each scanned-list change, so that later refreshes use the
                // current AppDelegate config.
                config = AppDelegate.getInstance().config
                // For example, if only products and exhibitors have emitted, listReady is 1 or 2 =
                // 3. Then 3 and 1 = 1 runs the product refresh, while 3 and 16 = 0 skips visitors.
                if (listReady and ProductByte == ProductByte) {
                    updateProducts()
                }
                if (listReady and ExhibitorByte == ExhibitorByte) {
                    updateExhibitors()
                }
                if (listReady and VisitorByte == VisitorByte) {
                    updateVisitors()
                }
                if (listReady and SessionByte == SessionByte) {
                    updateSessions()
                }
                if (listReady and SpeakerByte == SpeakerByte) {
                    updateSpeakers()
                }
            }?.launchIn(this)

            AppDelegate.getInstance().colorTimeSignature.onEach {
                // Only a strictly newer signature triggers a refresh, so a repeated or older value
                // is ignored.
                if (colorLastTime < it) {
                    colorLastTime = it
                    if (listReady and ProductByte == ProductByte) {
                        updateProducts()
                    }
                    if (listReady and ExhibitorByte == ExhibitorByte) {
                        updateExhibitors()
                    }
                    if (listReady and VisitorByte == VisitorByte) {
                        updateVisitors()
                    }
                    if (listReady and SessionByte == SessionByte) {
                        updateSessions()
                    }
                    if (listReady and SpeakerByte == SpeakerByte) {
                        updateSpeakers()
                    }
                }
            }.launchIn(this)

            // config and excludedList are read once here, when the query is made, and are not read
            // again for this flow.
            repository?.recommendExhibitors(config, excludedList)?.onEach {
                listReady = listReady or ExhibitorByte
                updateExhibitors(it)
            }?.launchIn(this)

            repository?.recommendProducts(config, excludedList)?.onEach {
                listReady = listReady or ProductByte
                updateProducts(it)
            }?.launchIn(this)

            repository?.recommendSpeakers(config, excludedList)?.onEach {
                listReady = listReady or SpeakerByte
                updateSpeakers(it)
            }?.launchIn(this)

            // Unlike the other four queries, sessions take neither config nor excludedList.
            repository?.recommendSessions()?.onEach {
                listReady = listReady or SessionByte
                updateSessions(it)
            }?.launchIn(this)

            repository?.recommendVisitors(config, excludedList)?.onEach {
                listReady = listReady or VisitorByte
                updateVisitors(it)
            }?.launchIn(this)

            // The handler comes from requestDataColorTimeUpdate and receives this ViewModel.
            AppDelegate.getInstance().colorTimeSignature.onEach(requestDataColorTimeUpdate(this@RecommendationsViewModel))
                .launchIn(this)

            // User account changes are handled by the function that requestDataUserAccount returns
            // for this ViewModel.
            AppDelegate.getInstance().userAccountState.onEach(requestDataUserAccount(this@RecommendationsViewModel))
                .launchIn(this)
        }
    }

    /**
     * Rebuilds all five lists from their current data, but only once a color time signature has
     * been recorded.
     */
    fun updateColors() {
        viewModelScope.launch {
            if (colorLastTime > 0) {
                updateProducts()
                updateSpeakers()
                updateExhibitors()
                updateVisitors()
                updateSessions()
            }
        }
    }

    companion object {
        private val TAG: String = RecommendationsViewModel::class.java.simpleName
        /**
         * Each flag is a distinct power of two, so the five flags can be combined with or and
         * tested with and without overlapping.
         */
        private const val ProductByte = 1
        private const val ExhibitorByte = 2
        private const val SpeakerByte = 4
        private const val SessionByte = 8
        private const val VisitorByte = 16
    }
}
