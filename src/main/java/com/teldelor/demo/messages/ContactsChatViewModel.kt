/*
 * Builds the contact list for chats from stored favorite accounts, a search filter and a color
 * timestamp. The init block collects the account flow and the app-wide color signature. Each
 * emission, and each search call, reruns updateContacts. That method wraps the latest accounts in
 * PersonContainer, filters them by searchText and publishes the result to presentItems.
 */
package com.teldelor.demo.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.interfaces.ColorTimeInterface
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactsChatViewModel : ViewModel() {
    private val repository: DbRepository? get() = AppDelegate.instance.dbRepository
    private val _presentItems = MutableLiveData<List<PersonContainer>>()
    val presentItems: LiveData<List<PersonContainer>> get() = _presentItems

    private var items: List<Account>? = null
    private val controlled = ControlledRunner<List<PersonContainer>>()
    private val controlledSearch = ControlledRunner<List<PersonContainer>?>()

    private var colorTimestamp = System.currentTimeMillis()

    var searchText: String? = null
        private set

    init {
        viewModelScope.launch {
            // The scanned id list is read once here as a snapshot, so later changes to that flow
            // do not change this query.
            val filtered = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
            repository?.favoriteAccountsForChats(AppDelegate.instance.config, filtered)
                ?.flowOn(Dispatchers.IO)
                ?.onEach {
                // Accounts with a null title sort first, because sortedBy places null before any
                // value.
                items = it.sortedBy { acc -> acc.title }
                updateContacts()
            }?.launchIn(this)

            AppDelegate.instance.colorTimeSignature
                .onEach{
                    colorTimestamp = it
                    updateContacts()
                }.launchIn(this)
        }
    }

    fun search(text: String?=null)
    {
        viewModelScope.launch {
            this@ContactsChatViewModel.searchText = text
            updateContacts()
        }
    }

    data class PersonContainer(val person: Account, override val colorTime: Long = System.currentTimeMillis()) :
        ColorTimeInterface

    private suspend fun updateContacts() {
        val list = controlled.cancelPreviousThenRun {
            // Read once so that every container built in one pass carries the same stamp.
            val colorTime = colorTimestamp
            items?.map { PersonContainer(it, colorTime) } ?: emptyList()
        }
        // Filter by the current search text, if any
        val updated = controlledSearch.cancelPreviousThenRun {
            if (searchText.isNullOrEmpty()) list
            else list?.filter { value -> value.person.title?.contains(searchText!!, true) ?: false }
        }
        if (updated != null) {
            // Setting value runs in viewModelScope on the main thread, while flowOn(IO) moves only
            // the upstream query. A null result leaves the last published list in place.
            _presentItems.value = updated
        }
    }

}
