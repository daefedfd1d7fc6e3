/*
 * Backs a connections list that mixes accounts, participants, products, brands, sponsors, scan
 * records and paged accounts under the common Favorite type. Items arrive as a flow from the
 * repository. They are then narrowed by kind or country filters and by text search. Search writes
 * a rank into each wrapper's itemParameter, and both sort orders read that rank first, then name
 * keys derived per item type. The nested factory supplies fresh instances to the list fragment.
 */
package com.teldelor.demo.connections

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterType
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.AccountParticipant
import com.teldelor.demo.tools.db.entity.helpers.AccountSponsor
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The fragment's canonical name is used as the key, with a fixed string when the class has none.
 */
class ConnectionsViewModel: FilterableViewModel<Favorite>(ConnectionsListFragment::class.java.canonicalName ?: "ConnectionsListFragment") {
    companion object {
        private val TAG = ConnectionsViewModel::class.java.simpleName
    }

    override val analyticObjectType: AnalyticObjectType? = null
    override val filterTypeTag: FilterType? = null
    override val filterTypeBusinessArea: FilterType? = null

    /**
     * Builds a new list instead of changing the input. Only Kind and Country groups add anything,
     * so any other group type yields an empty list.
     */
    override fun applyFilterModel(filterModel: FilterModel, list: List<FilterItemWrapper<Favorite>>): List<FilterItemWrapper<Favorite>> = mutableListOf<FilterItemWrapper<Favorite>>().apply {
        when (filterModel.groupType) {
            FilterType.Kind -> addAll(list.filter {
                val item = it.item
                // Visitor matches every Account, speakers and owners included. An id not listed
                // here keeps every item.
                when (filterModel.id) {
                    ByFilterModel.Speaker.code -> (item as? Account)?.account?.isSpeaker == true
                    ByFilterModel.Moderator.code -> (item as? Account)?.account?.isModerator == true
                    ByFilterModel.Exhibitor.code -> (item as? Account)?.account?.exhibitorRole == ExhibitorRole.Owner
                    ByFilterModel.Visitor.code -> item is Account
                    ByFilterModel.Product.code -> item is ProductDbModel
                    ByFilterModel.Brand.code -> item is BrandDbModel
                    else -> true
                }
            })
            FilterType.Country -> addAll(list.filter {
                val item = it.item
                // When an account is an exhibitor owner, its country comes from the linked
                // exhibitor record, not from the account itself.
                val countryId = when (item) {
                    is Account -> if (item.account.exhibitorRole != ExhibitorRole.Owner) item.account.countryId else item.exhibitor?.exhibitor?.countryId
                    is AccountParticipant -> if (item.account.exhibitorRole != ExhibitorRole.Owner) item.account.countryId else item.exhibitor?.exhibitor?.countryId
                    is ProductDbModel -> item.exhibitor?.exhibitor?.countryId
                    is BrandDbModel -> item.exhibitorContainer?.exhibitor?.countryId
                    is AccountSponsor -> item.account?.account?.countryId
                    is UserScannedMeDbModel -> if (item.account.account.exhibitorRole != ExhibitorRole.Owner) item.account.account.countryId else item.exhibitor?.exhibitor?.countryId
                    is AccountPagedModel -> if (item.account.exhibitorRole != ExhibitorRole.Owner) item.account.countryId else item.exhibitorEntity?.countryId
                    else -> null
                }
                // Types not listed above resolve to null, so they match only a filter whose id
                // equals null.
                countryId == filterModel.id
            })
            else -> {}
        }
    }

    /**
     * Runs the repository queries on contextIO, then returns to viewModelScope's context before
     * calling back. Exhibitor and account countries are merged, duplicates removed, and the result
     * sorted by name. If nothing is found, or there is no repository, null is passed instead of an
     * empty list.
     */
    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        viewModelScope.launch {
            val countries = withContext(contextIO) {
                (repository?.exhibitorCountries() ?: listOf()) + (repository?.accountCountries() ?: listOf())
            }.distinct().sortedBy { it.name }
            callback(FilterDataModel.Connection(if (countries.isEmpty()) null else countries))
        }
    }

    /**
     * Without a repository, this returns a flow that completes without emitting.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>?): Flow<List<Favorite>?> = repository?.connections(config, excludedList) ?: flow {  }

    /**
     * Items that are not Searchable return false without touching itemParameter.
     */
    override fun searchText(model: FilterItemWrapper<Favorite>, text: String?): Boolean {
        val searchItem = model.item as? Searchable ?: return false
        return when {
            searchItem.searchBaseFields(text.orEmpty()) -> {
                // 0 ranks a base-field hit ahead of a custom-field hit, which gets 1.
                model.itemParameter = 0
                true
            }
            searchItem.searchCustomFields(text.orEmpty()) -> {
                model.itemParameter = 1
                true
            }
            else -> {
                // Resets the rank on a miss so that a value from an earlier search does not carry
                // over.
                model.itemParameter = 0
                false
            }
        }
    }

    /**
     * Base-field matches sort first, then by lowercased last name or title, then by lowercased
     * first name. Kotlin orders null before any string, so items without a last name lead.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<Favorite>> = compareBy<FilterItemWrapper<Favorite>> { it.itemParameter }
        .thenBy { lastNameAsc(it.item)?.lowerOrNull() }
        .thenBy { firstNameLeft(it.item) }

    /**
     * Unlike the ascending order, the final tie-break uses first names only for Account.
     * UserScannedMeDbModel items get "" there.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<Favorite>> = compareByDescending<FilterItemWrapper<Favorite>> { it.itemParameter }
        .thenByDescending { lastNameDesc(it.item)?.lowerOrNull() }
        .thenByDescending { accountFirstNameLeft(it.item) }

    /**
     * Uses the device's default locale, so case folding can differ between locales.
     */
    private fun String?.lowerOrNull() = this?.lowercase(Locale.getDefault())
    /**
     * Products, brands and sponsors use their title or name as the last-name key.
     */
    private fun lastNameAsc(item: Favorite) = when (item) {
        is Account -> item.account.lastName
        is AccountParticipant -> item.account.lastName
        is ProductDbModel -> item.title
        is BrandDbModel -> item.brand.name
        is AccountSponsor -> item.account?.title
        is UserScannedMeDbModel -> item.account.lastName
        is AccountPagedModel -> item.account.lastName
        else -> null
    }
    private fun lastNameDesc(item: Favorite) = when (item) {
        is Account -> item.account.lastName
        is AccountParticipant -> item.account.lastName
        is ProductDbModel -> item.title
        is BrandDbModel -> item.brand.name
        is AccountSponsor -> item.account?.title
        is UserScannedMeDbModel -> item.account.lastName
        is AccountPagedModel -> item.account.lastName
        else -> null
    }
    private fun firstNameLower(item: Favorite) = when (item) {
        is Account -> item.account.firstName?.lowerOrNull()
        is UserScannedMeDbModel -> item.account.firstName?.lowerOrNull()
        else -> null
    }
    /**
     * Non-person items get "". An Account whose first name is null yields null, so ascending it
     * sorts before those items.
     */
    private fun firstNameLeft(item: Favorite) = if (item is Account || item is UserScannedMeDbModel) firstNameLower(item) else ""
    private fun accountFirstNameLower(item: Favorite) = if (item is Account) item.account.firstName?.lowerOrNull() else null
    private fun accountFirstNameLeft(item: Favorite) = if (item is Account) accountFirstNameLower(item) else ""

    class ViewModelFactory(fragment: ConnectionsListFragment) : ListViewModelFactory<Favorite, FilterableViewModel<Favorite>>(fragment) {
        /**
         * The fragment argument is not used. Each call creates a new view model.
         */
        override fun listViewModel(fragment: FilterableListFragment<Favorite>): FilterableViewModel<Favorite> = ConnectionsViewModel()
    }
}
