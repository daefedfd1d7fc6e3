/*
 * Keeps a list of accounts handed in at creation in step with the database and publishes a
 * title-filtered view of it as LiveData. The init block subscribes to a repository flow for the
 * list's account ids. Each emission rebuilds items from the cached input and then calls prepare.
 * search stores the query and also calls prepare, which filters items on a background dispatcher
 * through controlledRunner and posts the result.
 */
package com.teldelor.demo.matching.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MatchingListViewModel(list: List<BMAccount>?) : ViewModel() {

    var items: List<BMAccount>? = null
        private set

    var searchText: String? = null
        private set

    private val _presented = MutableLiveData<List<BMAccount>>()
    val presented: LiveData<List<BMAccount>>
        get() = _presented

    private val controlledRunner =
        ControlledRunner<List<BMAccount>?>()

    internal val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    companion object {
        private val TAG = MatchingListViewModel::class.java.simpleName
    }

    init {
        viewModelScope.launch {
            val config = AppDelegate.instance.config
            withContext(Dispatchers.Default) {
                val listCache = list?.toList() ?: emptyList()
                // The scanned-id list is read once from the state flow's current value when the
                // subscription starts, and is empty if the manager or flow is absent.
                val value = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
                // With a null input list, no subscription is made, so items stays null and prepare
                // is never called from here.
                list?.map { it.account.account.id }?.let { listIds ->
                    repository?.accountsFromListFlow(
                        config,
                        listIds,
                        value
                    )?.flowOn(
                        Dispatchers.IO
                    )?.onEach { accounts ->
                        // Keep only cached entries that still have a matching account, with that account swapped in
                        items = listCache.mapNotNull { cacheItem ->
                            val account = accounts.firstOrNull {it.account.id == cacheItem.account.account.id } ?: return@mapNotNull null
                            // For example, cached ids 1, 2 and 3 with an emission holding accounts
                            // 1 and 3 give two items, in cache order, each carrying its fresh
                            // account.
                            cacheItem.copy(account = account)
                        }
                        prepare()
                    }?.launchIn(this)
                }
            }
        }
    }

    internal fun prepare() {
        viewModelScope.launch {
            val list = controlledRunner.cancelPreviousThenRun {
                withContext(Dispatchers.Default) {
                    val q = searchText
                    // A null or empty query returns items unfiltered.
                    if (q.isNullOrEmpty()) {
                        items
                    } else {
                        // The match is a case-insensitive substring of the title, so "bank"
                        // matches "My Bank".
                        items?.filter { it.account.account.title.contains(q, ignoreCase = true) }
                    }
                }
            }
            // Null items, as before the first emission, are published as an empty list. The
            // assignment runs back on viewModelScope's main dispatcher.
            _presented.value = list ?: emptyList()
        }
    }

    fun search(searchText: String?) {
        this.searchText = searchText
        prepare()
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // The constructor argument comes from the static DataHolder as it is at creation time,
            // and it may be null.
            val data = MatchingListActivity.DataHolder.data

            if (modelClass.isAssignableFrom(MatchingListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MatchingListViewModel(
                    data
                ) as T
            }

            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
