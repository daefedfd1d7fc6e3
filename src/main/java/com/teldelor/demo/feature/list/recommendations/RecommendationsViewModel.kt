/*
 * Holds one read-only StateFlow per recommended list and a pair of one-shot message flows for the
 * screen. Config emissions run applyConfig and then applyPagedConfig with appConfigFlow's current
 * value. Account emissions run applyUserAccount and then refreshSessions. The update functions
 * start a repository collection for one list through collect(), which keys jobs by list name, so a
 * repeat call replaces the earlier collection. Rows are wrapped as PagedPresentModel.Content with
 * a connection flag and the current colours.
 */
package com.teldelor.demo.feature.list.recommendations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.paged.ExhibitorPagedRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.entity.helpers.paged.FavouriteAnalyticInterface
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepository
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepository
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The recommendations screen: the exhibitors, products, participants, speakers and sessions that
 * the server recommends to the user, each list rebuilt when the config or the user changes.
 */
class RecommendationsViewModel(
    private val exhibitorRepository: ExhibitorPagedRepository,
    private val productRepository: ProductPagedRepository,
    private val visitorRepository: PersonPagedRepository,
    private val speakerRepository: PersonPagedRepository,
    private val sessionRepository: SessionPagedRepository,
    private val favouriteRepository: FavouriteRepository,
    internal val updateRepository: RepositoryUpdate?,
) : ViewModel() {
    internal val appDelegate: AppDelegate = AppDelegate.instance

    /**
     * Starts from the config present when the view model is built.
     */
    internal val appConfigFlow = MutableStateFlow(PagedAppConfig.fromConfig(appDelegate.config))
    internal val userAccount = MutableStateFlow<AccountEntity?>(null)
    internal val userKinds = MutableStateFlow<List<String>>(emptyList())
    /**
     * A plain var, unlike the flows above, so assigning it triggers no refresh by itself.
     */
    internal var userCategory: Long? = null

    /**
     * Each list is exposed read-only to the fragment; only this class and its module write to the
     * mutable side.
     */
    internal val _exhibitorsListFlow = MutableStateFlow<List<PagedPresentModel>>(emptyList())
    val exhibitorsListFlow = _exhibitorsListFlow.asStateFlow()
    internal val _productsListFlow = MutableStateFlow<List<PagedPresentModel>>(emptyList())
    val productsListFlow = _productsListFlow.asStateFlow()
    private val _visitorsListFlow = MutableStateFlow<List<PagedPresentModel>>(emptyList())
    val visitorsListFlow = _visitorsListFlow.asStateFlow()
    private val _speakersListFlow = MutableStateFlow<List<PagedPresentModel>>(emptyList())
    val speakersListFlow = _speakersListFlow.asStateFlow()
    private val _sessionsListFlow = MutableStateFlow<List<PagedPresentModel>>(emptyList())
    val sessionsListFlow = _sessionsListFlow.asStateFlow()

    /**
     * The message flows hold a SingleEventInfo or null; a new event replaces the previous one.
     */
    internal val _successBasketSession = MutableStateFlow<SingleEventInfo<Long>?>(null)
    val successBasketSession = _successBasketSession.asStateFlow()
    internal val _errorMessage = MutableStateFlow<SingleEventInfo<String>?>(null)
    val errorMessage = _errorMessage.asStateFlow()
    internal val _errorMessageStringRes = MutableStateFlow<SingleEventInfo<Int>?>(null)
    val errorMessageStringRes = _errorMessageStringRes.asStateFlow()

    /**
     * A plain map keyed by list name. Calls to collect() should stay on the main thread, as the
     * init collectors do through viewModelScope.
     */
    private val jobs = HashMap<String, Job>()

    init {
        // launchIn starts both collectors as children, so they run side by side and stop when
        // viewModelScope is cleared.
        viewModelScope.launch {
            appDelegate.configLiveData.onEach {
                applyConfig(it)
                // applyConfig runs first; the paged step then reads appConfigFlow as it stands
                // after that call.
                applyPagedConfig(appConfigFlow.value)
            }.launchIn(this)
            appDelegate.userAccountState.onEach {
                applyUserAccount(it)
                refreshSessions()
            }.launchIn(this)
        }
    }

    /**
     * Each list follows its repository; a newer call replaces the list's previous collection.
     */
    private fun <T> collect(key: String, source: kotlinx.coroutines.flow.Flow<T>, action: suspend (T) -> Unit) {
        // The old job is cancelled before the new one starts, so two collections never write the
        // same list. For example, calling updateVisitors twice leaves only the second flow active.
        jobs.remove(key)?.cancel()
        jobs[key] = source.onEach(action).launchIn(viewModelScope)
    }

    /**
     * False for a null config, a config without enableConnection, or no logged-in user.
     */
    private fun enableConnection(config: PagedAppConfig?) = config?.enableConnection == true && appDelegate.user != null

    internal fun updateExhibitors(config: PagedAppConfig, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) {
        // The location shows unless the hide setting is explicitly true; missing settings show it.
        val showLocation = appDelegate.commonSettings.hide?.exhibitorList?.location != true
        // A missing event or a null flag leaves showNew true.
        val showNew = !(appDelegate.event?.hideFilterIsNew ?: false)
        collect("exhibitors", exhibitorRepository.exhibitorsRecommendSource(config)) {
            // enableConnection is checked on each emission, so a login or logout applies to the
            // next batch.
            updateExhibitors(it, imageBucket, showPlaceholder, colors, showLocation, showNew, enableConnection(config))
        }
    }

    internal fun updateProducts(config: PagedAppConfig, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) {
        // Unlike the other lists, the products source takes no config.
        collect("products", productRepository.productsRecommend()) {
            updateProducts(config, it, imageBucket, showPlaceholder, colors)
        }
    }

    internal fun updateVisitors(config: PagedAppConfig, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) {
        // Each emission replaces the whole visitor list.
        collect("visitors", visitorRepository.personsRecommendFlow(config)) { list ->
            _visitorsListFlow.value = persons(list, config, imageBucket, showPlaceholder, colors)
        }
    }

    internal fun updateSpeakers(config: PagedAppConfig, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) {
        collect("speakers", speakerRepository.personsRecommendFlow(config)) { list ->
            _speakersListFlow.value = persons(list, config, imageBucket, showPlaceholder, colors)
        }
    }

    /**
     * updateImageInfo and updateSearch are called on each model before it is wrapped, so the
     * wrapped rows carry their effect.
     */
    private fun persons(list: List<com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel>, config: PagedAppConfig,
                        imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) = list.map {
        it.updateImageInfo(imageBucket, showPlaceholder)
        it.updateSearch(null, colors)
        // The user's own row never gets the connection flag. For example, if accountId is 42, the
        // row with id 42 gets false even when connections are enabled.
        PagedPresentModel.Content(it, enableConnection(config) && it.id != appDelegate.user?.accountId, colors)
    }

    internal fun updateSessions(userCategory: Long?, config: PagedAppConfig, imageBucket: String, showPlaceholder: Boolean,
                                colors: ColorsConfig, userKinds: List<String>, account: AccountEntity?) {
        // Sessions come from all present types, sorted by start time, and are filtered by the
        // user's category and kinds.
        collect("sessions", sessionRepository.sessionsRecommendFlow(userCategory, SessionListPresentType.All, userKinds,
            SortGroup.Sessions.SessionsSortType.StartTime)) { list: List<SessionPaged> ->
            _sessionsListFlow.value = recommendSessions(config, list, imageBucket, showPlaceholder, account, userKinds, colors)
        }
    }

    fun changeFavourite(item: FavouriteAnalyticInterface) {
        // The result callback is empty, so the outcome is not reported to the screen.
        favouriteRepository.changeFavourite(item) {}
    }

    internal fun startSynchronization() {
        // Does nothing when no update repository was supplied.
        updateRepository?.updateSessionInBasket(appDelegate.userId)
    }

    class Factory(
        private val exhibitorRepository: ExhibitorPagedRepository,
        private val productRepository: ProductPagedRepository,
        private val visitorRepository: PersonPagedRepository,
        private val speakerRepository: PersonPagedRepository,
        private val sessionRepository: SessionPagedRepository,
        private val favouriteRepository: FavouriteRepository,
        private val updateRepository: RepositoryUpdate?,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so this factory is only valid when asked for a
         * RecommendationsViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RecommendationsViewModel(
            exhibitorRepository, productRepository, visitorRepository, speakerRepository, sessionRepository, favouriteRepository, updateRepository
        ) as T
    }
}
