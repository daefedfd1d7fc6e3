/*
 * Holds a fixed list of exhibitor accounts and publishes a filtered list of them that follows a
 * debounced search query. On creation, a coroutine first wraps each account once on the default
 * dispatcher, using the current user, config and scanned-account ids from the app delegate. Only
 * then does it combine the search text with the wrapped list, rerunning the search whenever either
 * changes and pushing each result into the exposed LiveData. Text from the UI reaches the search
 * only after a 300 ms pause, and the nested factory lets the account list be passed in at
 * construction.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchExhibitorMIViewModel(
    private val exhibitorsList: List<Account>,
    private val appDelegate: AppDelegate = AppDelegate.getInstance()
): ViewModel() {
    /**
     * Holds the pending debounced text update; each new call cancels it, so only the most recent
     * text survives.
     */
    private var searchJob: Job? = null
    private var colorLastTime: Long = 0

    private val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e(javaClass.simpleName, "coroutine: $coroutineContext", throwable)
    }
    private val contextDefault = Dispatchers.Default + errorHandler

    /**
     * Starts empty, so the first combined emission is the full list; a StateFlow also skips a
     * value equal to the current one, so the same query does not rerun the search.
     */
    private val searchFlow = MutableStateFlow("")
    private val sourceItemsFlow = MutableLiveData<List<FilterItemWrapper<Account>>>()

    private val _filteredItems = MutableLiveData<List<FilterItemWrapper<Account>>>()
    val filteredItems: LiveData<List<FilterItemWrapper<Account>>> = _filteredItems

    init {
        viewModelScope.launch {
            // the source list has to be filled before the endless collect below
            prepareExhibitors()
            // Combine emits only once both flows have a value, and sourceItemsFlow is already set
            // here, so a result appears at once.
            combine(
                searchFlow,
                sourceItemsFlow.asFlow()
            ) { query, items ->
                search(query, items)
            }.collect { newList ->
                _filteredItems.value = newList
            }
        }
    }

    private suspend fun prepareExhibitors() {
        // The assignment runs after withContext returns to the viewModelScope dispatcher, not on
        // the Default thread that built the list.
        sourceItemsFlow.value = withContext(contextDefault) {
            val user = appDelegate.user
            val config = appDelegate.config
            // With no scanned list manager, the list is empty and every account is wrapped as not
            // scanned.
            val scannedAccounts = appDelegate.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()
            val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
            val colorLastTime = colorLastTime
            val userPermissions = config?.userPermissions
            val isEnableConnection = config?.isEnableConnection == true
            val isEnableMessaging = (user?.userMemberChatsEnabled == true) && config?.isEnableMessaging == true
            val isEnableMeeting = (user?.userMemberMeetingsEnabled == true)
            val showImagePlaceholders = appDelegate.config?.showImagePlaceholders ?: true

            exhibitorsList.map { account ->
                FilterItemWrapper.getWrapper(
                    account,
                    scannedAccounts.contains(account.id),
                    isEnableConnection,
                    isEnableMessaging,
                    isEnableMeeting,
                    user?.accountId,
                    userPermissions,
                    exhibitorId,
                    colorLastTime,
                    showImagePlaceholders
                )
            }
        }
    }

    /**
     * Empty text returns the list unchanged; otherwise an item stays if its base fields or its
     * custom fields match.
     */
    suspend fun search(text: String, filtered: List<FilterItemWrapper<Account>>) = withContext(contextDefault) {
        if (text.isEmpty()) filtered else
            filtered.filter {
                it.item.searchBaseFields(text)
                        || it.item.searchCustomFields(text)
            }
    }

    fun updateSearchText(text: String) {
        searchJob?.cancel()
        // Typing "a" then "ab" within 300 ms cancels the "a" job, so only "ab" reaches searchFlow.
        searchJob = viewModelScope.launch {
            // for optimize Debounce for calculations
            delay(300)
            searchFlow.value = text
        }
    }

    class ViewModelFactory(private val exhibitors: List<Account>): ViewModelProvider.Factory {
        /**
         * The model is built before the class check, and any class that is not assignable from
         * this view model throws IllegalArgumentException.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            val model = SearchExhibitorMIViewModel(exhibitors)
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(SearchExhibitorMIViewModel::class.java)) {
                model as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
