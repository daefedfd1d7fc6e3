/*
 * Filters a list of present items by search text for display. updateExhibitorsList supplies the
 * source list and updateSearchText supplies debounced text. A combine started in init runs search
 * on the default dispatcher and posts each result to filteredItems. Nothing is emitted until a
 * source list has been set, because combine waits for both flows.
 */
package com.teldelor.demo.floorplan.expofp.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.tools.db.entity.helpers.PresentItem
import com.teldelor.demo.tools.db.entity.helpers.StandContainer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class SearchViewModel : ViewModel() {

    private var searchJob: Job? = null

    private val errorHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(javaClass.simpleName, "coroutine: $context", exception)
    }

    private val sourceItemsFlow = MutableLiveData<List<PresentItem>>()

    internal val _filteredItems = MutableLiveData<List<PresentItem>>()
    val filteredItems: LiveData<List<PresentItem>> = _filteredItems

    private val contextDefault = Dispatchers.Default + errorHandler

    /**
     * Starts empty, so the first list pushed is shown unfiltered.
     */
    private val searchFlow = MutableStateFlow("")

    private var exhibitorsList: List<PresentItem> = listOf()

    init {
        viewModelScope.launch {
            searchFlow.combine(sourceItemsFlow.asFlow()) { searchText, list ->
                search(searchText, list)
            }.collect {
                // Collected on viewModelScope's main dispatcher, so setting value directly is
                // allowed.
                _filteredItems.value = it
            }
        }
    }

    internal suspend fun search(
        searchText: String,
        filtered: List<PresentItem>
    ) = withContext(contextDefault) {
        if (searchText.isEmpty()) {
            filtered
        } else {
            // Matches title or stand title ignoring case, and a null field counts as no match; for
            // example "hall" matches the title "Main Hall".
            filtered.filter {
               it.model.title?.contains(searchText, true) ?: false  ||
                   it.model.standTitle?.contains(searchText, true) ?: false
            }
        }
    }

    /**
     * Leaves sourceItemsFlow untouched, so filteredItems keeps showing its last list.
     */
    fun clearExhibitorsList() {
        exhibitorsList = listOf()
    }

    fun onFavorite(item: StandContainer) {
        TODO("Not yet implemented")
    }

    fun updateExhibitorsList(list: List<PresentItem>) {
        viewModelScope.launch {
            exhibitorsList = CopyOnWriteArrayList(list)
            sourceItemsFlow.value = exhibitorsList
        }
    }

    fun updateSearchText(text: String) {
        // Typing "a" then "ab" within 500 ms cancels the first job, so only "ab" is searched.
        searchJob?.cancel()
        // Debounce: only the last text entered within 500 ms is searched
        searchJob = viewModelScope.launch {
            delay(500)
            searchFlow.value = text
        }
    }
}
