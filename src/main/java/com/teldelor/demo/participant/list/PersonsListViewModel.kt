/*
 * Supplies the filterable list of accounts for the persons screen and decides where its rows come
 * from. getItemsListFlow picks one repository source: a meeting's hosts or guests when a meeting
 * id is given, otherwise an exhibitor's team, otherwise all persons. Favourites-only narrowing
 * applies outside meetings. Search records where each match was found, and the comparators sort on
 * that first and then on last and first name. The factory reads every constructor value from the
 * fragment's arguments, and startRequestData also publishes one account to open when the arguments
 * name one.
 */
package com.teldelor.demo.participant.list

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The people of a list: an exhibitor's team, one side of a meeting, or every participant; with
 * favOnly just the user's connections. checked holds the ids marked in the rows (meeting check-ins).
 */
class PersonsListViewModel(
    private val exhibitor: Long?,
    private val meeting: Long?,
    private val meetingHostSide: Boolean,
    checkedIds: List<Long>,
    private val favOnly: Boolean,
    private val showPerson: Long?,
    private val showPersonDeepLink: DeepLinkTarget?,
    isEmbedded: Boolean,
) : FilterableViewModel<Account>(PersonsListFragment::class.java.canonicalName ?: "PersonsListFragment", isEmbedded) {

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Account
    override val filterTypeTag: FilterType? = null
    override val filterTypeBusinessArea: FilterType? = null

    /** The one list the rows read, so an update reaches them. */
    val checked: MutableList<Long> = checkedIds.toMutableList()

    private val _personAccount = MutableLiveData<SingleEventInfo<Account>>()
    val personAccount: LiveData<SingleEventInfo<Account>> = _personAccount

    /**
     * Clears and refills the same list object, so anything holding this reference sees the new
     * ids; rows reflect them only once they are bound again.
     */
    fun updateChecked(list: List<Long>) {
        checked.clear()
        checked.addAll(list)
    }

    override fun startRequestData() {
        super.startRequestData()
        // A person named by the arguments (an id or a deep link) is opened once.
        (showPerson ?: showPersonDeepLink?.id)?.let { id ->
            viewModelScope.launch {
                // showPerson takes precedence over the deep link's id. The lookup runs on
                // contextIO and the value is set after returning to viewModelScope; a null
                // repository or a null account sets nothing.
                withContext(contextIO) { repository?.account(id) }?.let { _personAccount.value = SingleEventInfo(it) }
            }
        }
    }

    /**
     * Only participant category and country groups narrow the list, each by equality with the
     * filter's id; every other group type returns the list unchanged.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Account>>): List<FilterItemWrapper<Account>> =
        when (filterModel.groupType) {
            FilterType.ParticipantCategory -> list.filter { it.item.account.category == filterModel.id }
            FilterType.Country -> list.filter { it.item.account.countryId == filterModel.id }
            else -> list
        }

    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        callback(FilterDataModel.Delegate())
    }

    /**
     * Without a repository the result is a flow that completes without emitting. A null
     * excludedList means no exclusions; the meeting source uses neither the exclusions nor the
     * config.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>?): Flow<List<Account>?> {
        val repository = repository ?: return flow { }
        val excluded = excludedList.orEmpty()
        val source = when {
            meeting != null -> repository.meetingDetailFlow(meeting).map { if (meetingHostSide) it.hosts else it.guests }
            exhibitor != null -> repository.teamMembers(exhibitor, config, excluded)
            else -> repository.persons(config, excluded)
        }
        // The favourites filter applies to the exhibitor and all-persons sources only; a meeting
        // list is never narrowed, even when favOnly is set.
        return if (favOnly && meeting == null) source.map { list -> list.filter { it.isFavorite } } else source
    }

    /**
     * Base fields are tried first, so an account that matches both kinds gets itemParameter 0, and
     * a match found only in custom fields gets 1. A null text is searched as an empty string.
     */
    override fun searchText(model: FilterItemWrapper<Account>, text: String?): Boolean = when {
        model.item.searchBaseFields(text.orEmpty()) -> {
            model.itemParameter = 0
            true
        }
        model.item.searchCustomFields(text.orEmpty()) -> {
            model.itemParameter = 1
            true
        }
        else -> false
    }

    /**
     * Lower-cases with the default locale; a null name stays null, and compareBy orders null
     * before any string.
     */
    private fun String?.lowerOrNull() = this?.lowercase(Locale.getDefault())

    /**
     * Example: the matches (0, "Smith"), (1, "Adams") and (0, "adams") sort as adams, Smith,
     * Adams, because itemParameter comes first and names are compared in lower case.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Account>> = compareBy<FilterItemWrapper<Account>> { it.itemParameter }
        .thenBy { it.item.lastName.lowerOrNull() }
        .thenBy { it.item.firstName.lowerOrNull() }

    /**
     * Every key is reversed, including itemParameter, so custom-field matches come first and null
     * names sort last.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Account>> = compareByDescending<FilterItemWrapper<Account>> { it.itemParameter }
        .thenByDescending { it.item.lastName.lowerOrNull() }
        .thenByDescending { it.item.firstName.lowerOrNull() }

    class ViewModelFactory(fragment: PersonsListFragment) : ListViewModelFactory<Account, PersonsListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<Account>): PersonsListViewModel {
            val args: Bundle? = fragment.arguments
            // Each argument is read with a safe cast, so a missing key or a value of another type
            // becomes null, or false or an empty list where a default is given; isEmbedded is true
            // exactly when a meeting id is present.
            val meeting = args?.get(PersonsListFragment.TAG_ARGUMENT_MEETING) as? Long
            return PersonsListViewModel(
                exhibitor = args?.get(PersonsListFragment.TAG_ARGUMENT_EXHIBITOR) as? Long,
                meeting = meeting,
                meetingHostSide = args?.get(PersonsListFragment.TAG_ARGUMENT_MEETING_ACCOUNTS_HOST) as? Boolean ?: false,
                checkedIds = (args?.get(PersonsListFragment.TAG_ARGUMENT_CHECKED) as? LongArray)?.toList().orEmpty(),
                favOnly = args?.getBoolean(PersonsListFragment.TAG_ARGUMENT_ONLY_FAV) ?: false,
                showPerson = args?.get(PersonsListFragment.ARG_PERSON) as? Long,
                showPersonDeepLink = args?.get(PersonsListFragment.TAG_SHOW_PERSON_DEEPLINK) as? DeepLinkTarget,
                isEmbedded = meeting != null,
            )
        }
    }
}
