/*
 * Holds the state for a paged list of persons of one PersonType, built from PersonPagedRepository
 * using the current app config, sort, search text and checked filters. Both paging sources are
 * rebuilt lazily once they are invalidated, and a merged collector over those four flows calls
 * invalidateSource on every change. Rows are mapped into PagedPresentModel content, and in the
 * main list letter headers are inserted between items. Init also loads the type's filters and may
 * open a single account, from a notification or a QR deep link, through personAccount. Factory
 * reads those inputs from the fragment's Bundle, then clears the Bundle.
 */
package com.teldelor.demo.feature.list.persons.core

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.insertSeparators
import androidx.paging.map

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.PagedExtendedViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.persons.ParticipantPagedFragment
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.PersonPagedRepository
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge

/**
 * List view model for one PersonType. It starts sorted by first name ascending. The repository and
 * filterRepository may be null, in which case the account lookups and filter loading do nothing.
 */
class PersonPagedViewModel(private val personType: PersonType,
                           private val repository: DbRepository?,
                           private val pagedRepo: PersonPagedRepository,
                           filterRepository: FilterRepository?,
                           favouriteRepository: FavouriteRepository,
                           personFromNotificationId: Long?,
                           preFiltersList: List<QueryFilter>? = null,
                           deepLinkQR: DeepLinkTarget?,
) : PagedExtendedViewModel<PersonPagedModel,
        SortGroup.Participants.ParticipantsSortType>(
    appDelegate = AppDelegate.instance, counterRepository = pagedRepo, favouriteRepository = favouriteRepository,
    defaultSort = SortGroup.Participants(
        SortGroup.Participants.ParticipantsSortType.FirstName, true
    )
) {

    companion object {
        private val TAG = PersonPagedViewModel::class.java.simpleName
    }

    /**
     * Reuses the cached source until it is null or invalid, then asks the repository for a new
     * one. The source takes the config, sort, search text and filters as they are at that moment,
     * so a change only shows after the old source is invalidated.
     */
    override var pagingSource: PagingSource<Int, PersonPagedModel>? = null
        get() {
            if (field == null || field!!.invalid) {
                val sort = sortType
                field = pagedRepo.participants(
                    appConfigFlow.value, sort.selected, sort.sortAscending,
                    currentSearchTextFlow.value, checkedFiltersFlow.value
                )
            }
            return field
        }

    /**
     * The recommended top list depends only on the app config, not on sort, search or filters.
     */
    override var pagingTopListSource: PagingSource<Int, PersonPagedModel>? = null
        get() {
            if (field == null || field!!.invalid) {
                field = pagedRepo.personsRecommend(appConfigFlow.value)
            }
            return field
        }

    /**
     * Receives the account to open directly, from a notification id or a deep link. The private
     * mutable field is written only inside init.
     */
    private val _personAccount = MutableLiveData<SingleEventInfo<AccountEntity>>()
    val personAccount: LiveData<SingleEventInfo<AccountEntity>>
        get() = _personAccount

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Account

    /**
     * Holds every sort type in enum declaration order. updateSortType treats its index argument as
     * a position in this list.
     */
    override val sortItemsList: List<SortGroup.Participants.ParticipantsSortType> by lazy { SortGroup.Participants.ParticipantsSortType.values().toList() }

    override val filterTypeBusinessArea: FilterModel.FilterType.InterestCategory get() = FilterModel.FilterType.InterestCategory

    /**
     * SpeakerModerator and Speaker map to the Speaker kind, and every other type maps to Visitor.
     * The when is exhaustive, so a new PersonType will not compile until it is mapped here.
     */
    override val recommendationKind: RecommendationManager.Kind
        get() {
            return when(personType) {
                PersonType.Participant -> RecommendationManager.Kind.Visitor
                PersonType.TeamMember -> RecommendationManager.Kind.Visitor
                PersonType.Moderator -> RecommendationManager.Kind.Visitor
                PersonType.SpeakerModerator -> RecommendationManager.Kind.Speaker
                PersonType.Speaker -> RecommendationManager.Kind.Speaker
                PersonType.Buyer -> RecommendationManager.Kind.Visitor
                PersonType.ExhibitorEventContact -> RecommendationManager.Kind.Visitor
            }
        }

    /**
     * The steps run in order on viewModelScope: filters are requested, then the invalidation
     * collector starts, then the notification and deep link accounts are looked up, then
     * onAfterInit runs. The collector is a child launch, so the steps after it do not wait for it.
     */
    init {
        viewModelScope.launch {
            val filtersAction = { filters: FilterDataModel? ->
                onFiltersReceived(preFiltersList, filters)
            }
            // Only Participant, Buyer and Speaker request filters. The other types, or a null
            // filterRepository, leave the filters unloaded.
            when (this@PersonPagedViewModel.personType) {
                PersonType.Participant -> filterRepository?.getDelegateFilters(filtersAction)
                PersonType.Buyer -> filterRepository?.getBuyerFilters(filtersAction)
                PersonType.Speaker -> filterRepository?.getSpeakerFilters(filtersAction)
                else -> {}
            }

            // Invalidate the source whenever config, sort, search text or filters change
            launch { listOf(appConfigFlow, _sortTypeFlow, currentSearchTextFlow, checkedFiltersFlow).merge().collectLatest {
                // collectLatest cancels any pending handling when a newer value arrives from any
                // of the merged flows. Each change, including a sort change from updateSortType,
                // invalidates the current source.
                invalidateSource()
            } }

            // The lookup runs on the IO dispatcher. The LiveData value is set after withContext
            // returns to the view model scope's main dispatcher. Nothing is posted if no account
            // is found.
            if (personFromNotificationId != null) {
                val account = withContext(Dispatchers.IO) {
                    repository?.account(personFromNotificationId)
                }
                account?.let { _personAccount.value = SingleEventInfo(it.account) }
            }

            // If the notification path has already set an account, a found deep link account
            // replaces it. The app-wide deepLink is cleared only when the account exists, so a
            // deep link to an unknown id stays set.
            deepLinkQR?.let {
                val personId = it.id
                val account = withContext(Dispatchers.IO) {
                    repository?.account(personId)
                }
                if (account != null) {
                    _personAccount.value = SingleEventInfo(account.account)
                    AppDelegate.instance.deepLink = null
                }
            }

            onAfterInit()
        }
    }

    /**
     * Builds the main list rows and, when supplementIsVisible is true, a letter header before each
     * new initial of the sorted field. For example, sorted by FirstName with "anna" followed by
     * "Bob", the separator between them is "B". The first item, whose before is null, gets a
     * header from its own initial. An item whose field is null or empty gets no letter and so no
     * header.
     */
    private fun mapping(data: PagingData<PersonPagedModel>,
                        searchText: String?,
                        sort: SortGroup.Participants.ParticipantsSortType?,
                        config: PagedAppConfig?
    ): PagingData<PagedPresentModel> {
        val colors = config?.colors ?: ColorsConfig()
        val pagingData = mappingCore(data, searchText, config)
        // The visibility flag is read once per mapping call. Toggling it affects only data mapped
        // after the change.
        return if (supplementIsVisible.value) {
            pagingData.insertSeparators { before: PagedPresentModel?, after: PagedPresentModel? ->
                var header: PagedPresentModel.Header? = null

                if (sort != null) {
                    val beforeFirstLetter = (before as? PagedPresentModel.Content<*>)?.item?.let {
                        if (it is PersonPagedModel) {
                            val string = when (sort) {
                                SortGroup.Participants.ParticipantsSortType.FirstName -> it.firstName
                                SortGroup.Participants.ParticipantsSortType.LastName -> it.lastName
                                SortGroup.Participants.ParticipantsSortType.Company -> it.company
                                SortGroup.Participants.ParticipantsSortType.Position -> it.position
                            }
                            string?.firstOrNull()?.uppercaseChar()
                        } else {
                            null
                        }
                    }

                    val afterFirstLetter = (after as? PagedPresentModel.Content<*>)?.item?.let {
                        if (it is PersonPagedModel) {
                            val string = when (sort) {
                                SortGroup.Participants.ParticipantsSortType.FirstName -> it.firstName
                                SortGroup.Participants.ParticipantsSortType.LastName -> it.lastName
                                SortGroup.Participants.ParticipantsSortType.Company -> it.company
                                SortGroup.Participants.ParticipantsSortType.Position -> it.position
                            }
                            string?.firstOrNull()?.uppercaseChar()
                        } else {
                            null
                        }
                    }

                    // Letters are upper-cased before the comparison, so "adam" followed by "Anna"
                    // produces no new header.
                    if (afterFirstLetter != null &&
                        (beforeFirstLetter == null || afterFirstLetter != beforeFirstLetter)) {
                        header = PagedPresentModel.Header(afterFirstLetter.toString(), colors)
                    }
                }

                header
            }
        } else {
            // No separators are inserted, but the call still yields PagingData of the same
            // PagedPresentModel type as the header branch.
            pagingData.insertSeparators<PagedPresentModel, PagedPresentModel> { _, _ ->
                null
            }
        }
    }

    /**
     * Shared by the main and top lists. It updates each PersonPagedModel in place with image and
     * search-highlight info before wrapping it in a Content row.
     */
    private fun mappingCore(data: PagingData<PersonPagedModel>,
                            searchText: String?,
                            config: PagedAppConfig?
    ): PagingData<PagedPresentModel> {
        val userId = appDelegate.user?.accountId
        val colors = config?.colors ?: ColorsConfig()
        // Elvis binds tighter than &&, so this reads (config flag or false) and a signed-in user.
        val enableConnection = config?.enableConnection ?: false && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false

        return data.map {
            it.updateImageInfo(imageBucket, showPlaceholder)
            it.updateSearch(searchText, colors)
            // Favouriting is allowed only when connections are enabled and the row is not the
            // user's own account. For example, with accountId 5, item 5 gets false and item 7 gets
            // true. A signed-in user without an accountId can favourite every row.
            PagedPresentModel.Content(
                item = it, favoritePermission = enableConnection && (userId == null || userId != it.id),
                colors = colors)
        }
    }

    /**
     * Reads search, sort and config at mapping time, so the letter headers follow the sort of the
     * current source.
     */
    override fun dataMapping(data: PagingData<PersonPagedModel>): PagingData<PagedPresentModel> {
        return mapping(
            data = data,
            searchText = currentSearchTextFlow.value,
            sort = sortType.selected,
            config = appConfigFlow.value
        )
    }

    /**
     * Top list rows never get letter headers.
     */
    override fun dataMappingTopList(data: PagingData<PersonPagedModel>): PagingData<PagedPresentModel> {
        return mappingCore(data, currentSearchTextFlow.value, appConfigFlow.value)
    }

    /**
     * Choosing the already selected type flips its direction; choosing another type starts it
     * ascending. For example, FirstName ascending at index 0 becomes FirstName descending, and
     * then choosing LastName gives LastName ascending. An out-of-range index is ignored.
     */
    override fun updateSortType(index: Int) {
        viewModelScope.launch {
            sortItemsList.getOrNull(index)?.let {
                val sort = sortType
                val data = if (it == sort.selected) {
                    SortGroup.Participants(it, !sort.sortAscending)
                } else {
                    SortGroup.Participants(it, true)
                }
                _sortTypeFlow.value = data
            }
        }
    }

    /**
     * Counts are requested with only the app config, without sort, search or filters.
     */
    override val countParameters: PagingSourceParameters.Person get() = PagingSourceParameters.Person(appConfigFlow.value)

    class Factory(private val arguments: Bundle?,
                  private val personType: PersonType,
                  private val repository: DbRepository?,
                  private val pagedRepository: PersonPagedRepository,
                  private val filterRepository: FilterRepository?,
                  private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {

        // The cast is unchecked because this factory always builds PersonPagedViewModel, whatever
        // modelClass is requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Pre-applied query filters come from the "query" key and go to onFiltersReceived
            // together with the loaded filters.
            val preFiltersList = arguments?.getParcelableArrayList<QueryFilter>("query")

            // The notification is confirmed as read only when a person id is present. A
            // notification id alone triggers nothing.
            val personId = arguments?.getLongOptional(ParticipantPagedFragment.ARG_PERSON)?.also {
                arguments.getIntOptional(ParticipantPagedFragment.ARG_NOTIFICATION_ID)?.let { notificationId ->
                    val eventId = AppDelegate.instance.event?.id
                    SynchroManager.confirmNotificationReaded(notificationId, eventId, AppDelegate.instance.userId)
                }
            }

            val deepLinkQR: DeepLinkTarget? = arguments?.getParcelable(ParticipantPagedFragment.TAG_SHOW_PERSON_DEEPLINK)

            return PersonPagedViewModel(personType = personType, repository = repository,
                pagedRepo = pagedRepository, filterRepository = filterRepository,
                favouriteRepository = favouriteRepository,
                personFromNotificationId = personId, preFiltersList = preFiltersList,
                deepLinkQR = deepLinkQR
            ).also {
                // Arguments are cleared after construction. A later create with the same Bundle
                // therefore finds no person, notification, deep link or filters, and does not
                // confirm or open anything again.
                if (arguments?.getBoolean(PagedExtendedFragment.TAG_FROM_DEEPLINK) == true) {
                    AppDelegate.instance.deepLink = null
                }
                arguments?.clear()
            } as T
        }
    }
}
