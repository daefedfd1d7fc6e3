/*
 * Holds the state of a filter-selection screen: a tree of FilterModel items, the sets of checked
 * and expanded items, and a flattened list of rows for display. On creation it walks the tree to
 * collect items already marked checked or expanded, builds the rows and records the starting
 * selection. The user actions change the checked or expanded sets and then rebuild the rows
 * through updateSource. Changes to selectedFilters drive a delayed count of matching results
 * through the repository. onResult writes the sets back into each model's isChecked and isExpanded
 * flags before handing the selection to the caller.
 */
package com.teldelor.demo.filterable.filterselection

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PageCountContainer
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.repository.paged.CounterPagedRepository
import com.teldelor.demo.tools.extension.newValue
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.SingleRunner
import com.teldelor.libraries.utils.extension.asLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.CopyOnWriteArrayList

/**
 * When singleChoice is true, at most one item in the whole tree is checked and checking does not
 * cascade to children. A non-empty searchText becomes an extra SearchText item.
 */
class FilterViewModel (
    private val singleChoice : Boolean,
    private val itemSource: List<FilterModel>,
    private val searchText : String,
    private val pagingSourceParameters : PagingSourceParameters?,
    private val countRepository: CounterPagedRepository?
) : ViewModel() {
    /**
     * Cancelled before every new count, so only the result for the latest selection reaches
     * counterFlow.
     */
    private var counterJob : Job? = null
    /**
     * Set only in single-choice mode, and read by prepareExpandedItems as well as checkedList when
     * marking rows checked.
     */
    private var singleCheckedItem : FilterModel? = null
    val itemCount = itemSource.size
    private val _items = MutableLiveData<List<FilterModel.FilterPresentModel>>()
    val items : LiveData<List<FilterModel.FilterPresentModel>> get() = _items
    private val _progress = MutableLiveData(false)
    val progress : LiveData<Boolean> get() = _progress

    /**
     * Shared by all actions; some paths change it on Dispatchers.Default while others read it on
     * the main thread.
     */
    val checkedItems = HashSet<FilterModel>()
    /**
     * Copy of the selection taken right after the initial tree scan; later compared with
     * checkedItems to decide whether the close button shows.
     */
    var initialCheckedItems = HashSet<FilterModel>()
        private set

    private val controlled = ControlledRunner<List<FilterModel.FilterPresentModel>>()
    private val singleControlled = SingleRunner()

    private val contextDefault: CoroutineDispatcher = Dispatchers.Default
    private val expandedItems = HashSet<FilterModel>()

    private val _buttonCloseVisible = MutableLiveData<Boolean>()
    val buttonCloseVisible : LiveData<Boolean> = _buttonCloseVisible.asLiveData()

    private val _selectedFilters = MutableStateFlow<List<FilterModel>>(emptyList())
    val selectedFilters : StateFlow<List<FilterModel>> = _selectedFilters.asStateFlow()

    /**
     * Null when searchText is empty, so init then has no search item to scan.
     */
    private val searchFilterItem = if (searchText.isNotEmpty())
        FilterModel(
            -1000,
            searchText,
            FilterModel.FilterType.Category,
            itemType = FilterModel.FilterItemType.SearchText)
        else null

    /**
     * Starts from the current app config, or a default ColorsConfig when there is none. Each row
     * carries these colors, so every change rebuilds the list.
     */
    private val colorsFlow = MutableStateFlow(AppDelegate.instance.config?.colorsConfig ?: ColorsConfig())

    private val _counterFlow = MutableStateFlow<PageCountContainer?>(null)
    /**
     * Null means no count to show. While a count runs it holds zero with both flags true, then the
     * result with the middle flag false.
     */
    val counterFlow : SharedFlow<PageCountContainer?> = _counterFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            // Null configs are skipped, so colorsFlow keeps its last value.
            AppDelegate.instance.configLiveData
                .onEach { appConfig ->
                    appConfig?.let {
                        colorsFlow.value = appConfig.colorsConfig
                    }
                }
                .launchIn(this)

            _progress.value = true
            // The recursive tree scan runs on the default dispatcher, and progress stays true
            // until the first rows are built.
            withContext(contextDefault) {
                itemSource.forEach {
                    handleCheckedChildrenFromParent(it)
                }

                Log.d(TAG, "searchFilterItem: $searchFilterItem")
                searchFilterItem?.let {
                    handleCheckedChildrenFromParent(it)
                }

                Log.d(TAG, "checkedItems: $checkedItems")
            }
            updateSource()

            _progress.value = false
            // Shows the close button only when nothing was checked at start.
            _buttonCloseVisible.newValue(checkedItems.isEmpty())
            _selectedFilters.value = checkedItems.toList()

            initialCheckedItems.addAll(checkedItems)

            // A StateFlow replays its current value to a new collector, so this triggers one more
            // rebuild right away.
            colorsFlow
                .onEach {
                    updateSource()
                }
                .launchIn(this)

            // Also replays at once, so a count starts on open when items are checked or search
            // text exists. With search text but no checked items, count gets an empty list, so
            // both filters and search string are empty.
            _selectedFilters
                .onEach { list ->
                    if (list.isEmpty() && searchText.isEmpty()) {
                        _counterFlow.value = null
                    } else {
                        count(list)
                    }
                }
                .launchIn(this)
        }
    }

    private val lock = Any()

    /**
     * Does nothing when pagingSourceParameters is null. The 250 ms delay lets a burst of changes
     * cancel earlier jobs before any repository call.
     */
    private fun count(list: List<FilterModel>) {
        Log.d(TAG, "list: $list")
        counterJob?.cancel()
        pagingSourceParameters?.let {
            counterJob = viewModelScope.launch {
                _counterFlow.value = PageCountContainer(0, true, true)
                delay(250)
                // Groups non-search items by groupId. For example, A and B in group 1 plus C in
                // group 2 give {1: {A, B}, 2: {C}}. The title of the last SearchText item becomes
                // the search string.
                val filters = hashMapOf<Int, HashSet<FilterModel>>()
                var searchFromList = ""
                withContext(Dispatchers.Default) {
                    list.forEach {
                        if (it.itemType == FilterModel.FilterItemType.SearchText) {
                            val text = it.title ?: ""
                            searchFromList = text
                            Log.d(TAG, "searchFromList: $text")
                        } else {
                            val set = filters.getOrPut(it.groupId) { hashSetOf() }
                            set.add(it)
                            Log.d(TAG, "filters: $filters")
                        }
                    }
                }
                Log.d(TAG, "filters: $filters")
                val count = withContext(Dispatchers.IO) {
                    countRepository?.countByFilters(filters, searchFromList, it)
                } ?: 0
                _counterFlow.value = PageCountContainer(count, false, true)
            }
        }
    }

    /**
     * Recursive. It returns true when the node or any descendant is checked or expanded, and adds
     * such nodes to expandedItems. A root with a checked grandchild therefore opens along the
     * whole path. Every child is visited even after result is true, so every checked item is
     * collected.
     */
    private fun handleCheckedChildrenFromParent(parent: FilterModel) : Boolean {
        if (parent.isChecked) {
            checkedItems.add(parent)
            if (singleChoice)
                singleCheckedItem = parent
        }
        var result = parent.isExpanded || parent.isChecked

        parent.items?.forEach {
            if (handleCheckedChildrenFromParent(it))
                result = true
        }

        if (result)
            expandedItems.add(parent)

        return result
    }

    /**
     * Depth-first flatten. A row is expanded only if its items are non-null, its type is
     * Expandable or SectionTitle, and it is in expandedList. Its children are added right after it
     * only then.
     */
    private fun prepareExpandedItems(
        items: List<FilterModel>,
        expandedList: List<FilterModel>,
        checkedList: List<FilterModel>) : List<FilterModel.FilterPresentModel> {

        val colorsConfig = colorsFlow.value
        val list = ArrayList<FilterModel.FilterPresentModel>()
        items.forEach { item ->
            val nestedItems = item.items
            val isExpanded = nestedItems != null &&
                    (item.itemType == FilterModel.FilterItemType.Expandable
                            || item.itemType == FilterModel.FilterItemType.SectionTitle) &&
                    expandedList.contains(item)

            list.add(FilterModel.FilterPresentModel(
                item,
                colorsConfig,
                isExpanded,
                singleCheckedItem == item || checkedList.contains(item)))
            if (isExpanded && nestedItems != null && nestedItems.isNotEmpty())
                list.addAll(prepareExpandedItems(nestedItems, expandedList, checkedList))
        }
        return list
    }

    /**
     * In single-choice mode, tapping the checked item clears the selection and any other item
     * replaces it. In multi mode, a null check flips the current state, and the same value then
     * cascades to all descendants.
     */
    private fun updateCheckTree(model : FilterModel, check: Boolean?) {
        if (singleChoice) {
            val newSingleItem = if (singleCheckedItem == model)
                null else
                model
            checkedItems.clear()
            if (newSingleItem != null) {
                checkedItems.add(newSingleItem)
            }
            singleCheckedItem = newSingleItem
        } else {
            val toCheck = check ?: !checkedItems.contains(model)
            if (toCheck) {
                // Checking a SingleChoice item first removes every checked item with the same
                // groupId. If two cascaded children share a group, the later one ends up checked.
                if (model.itemType == FilterModel.FilterItemType.SingleChoice) {
                    val groupId = model.groupId
                    val list = checkedItems.filter { it.groupId == groupId }
                    list.forEach {
                        checkedItems.remove(it)
                    }
                }
                checkedItems.add(model)
            }
            else
                checkedItems.remove(model)

            model.items?.forEach { updateCheckTree(it, toCheck) }
        }
    }

    /**
     * Copies set membership into the model's own flags, recursively, so the caller sees the final
     * state.
     */
    private fun updateSource(model: FilterModel) {
        model.isChecked = checkedItems.contains(model)
        model.isExpanded = expandedItems.contains(model)
        model.items?.forEach { updateSource(it) }
    }

    /**
     * Afterwards the close button shows only if the initial selection was also empty.
     */
    fun clearSelection() {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                withContext(contextDefault) {
                    checkedItems.clear()
                    singleCheckedItem = null
                }
            }
            updateSource()
            _progress.value = false
            _buttonCloseVisible.newValue(checkedItems == initialCheckedItems)
            _selectedFilters.value = emptyList()
        }
    }

    /**
     * The callback runs on the main thread, after every model's flags are synced.
     */
    fun onResult(callback: (List<FilterModel>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                itemSource.forEach {
                    updateSource(it)
                }
            }
            callback(checkedItems.toList())
        }
    }

    /**
     * Removes only this item, not its descendants.
     */
    fun removeFilter(filter: FilterModel) {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                checkedItems.remove(filter)
                if (singleCheckedItem == filter)
                    singleCheckedItem = null
            }
            _selectedFilters.value = checkedItems.toList()
            updateSource()
            _progress.value = false
            _buttonCloseVisible.newValue(checkedItems == initialCheckedItems)
        }
    }

    fun toggleCheckItem(item: FilterModel.FilterPresentModel) {
        viewModelScope.launch {
            _progress.value = true
            singleControlled.afterPrevious {
                withContext(Dispatchers.Default) {
                    updateCheckTree(item.item, null)
                }
            }
            updateSource()
            _progress.value = false
            // Visible only when nothing is checked and nothing was checked at start.
            _buttonCloseVisible.newValue(checkedItems.isEmpty() && checkedItems == initialCheckedItems)
            _selectedFilters.value = checkedItems.toList()
        }
    }

    /**
     * Chooses the direction from the row's shown isExpanded, not from expandedItems. This runs
     * without singleControlled.
     */
    fun toggleExpandItem(item: FilterModel.FilterPresentModel) {
        viewModelScope.launch {
            _progress.value = true
            if (item.isExpanded) {
                expandedItems.remove(item.item)
            } else {
                expandedItems.add(item.item)
            }

            updateSource()

            _progress.value = false
        }
    }

    // Rebuilds the displayed list from snapshots of the current expanded and checked sets
    private suspend fun updateSource() {
        // The build on Default iterates copies of the sets rather than the live ones. If it
        // throws, the error is swallowed and _items keeps its previous list.
        viewModelScope.runCatching {
            val source = itemSource
            val expandedList = CopyOnWriteArrayList(expandedItems)
            val checkedList = CopyOnWriteArrayList(checkedItems)
            withContext(contextDefault) {
                prepareExpandedItems(source, expandedList, checkedList)
            }
        }.onSuccess {
            _items.value = it
        }
    }

    /**
     * The list is cleared after the first create, so any later create gets an empty item list.
     * Missing bundle keys default to false and an empty search text.
     */
    class FilterViewModelFactory(
        private var list : List<FilterModel>?,
        private val arguments: Bundle?,
        private val pagingSourceParameters: PagingSourceParameters?,
        private val countRepository: CounterPagedRepository?) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FilterViewModel::class.java)) {
                val items = list?.toList() ?: listOf()
                list = null
                return FilterViewModel(
                    arguments?.getBoolean("single choice mode", false) ?: false,
                    items,
                    arguments?.getString("search.text") ?: "",
                    pagingSourceParameters,
                    countRepository) as T
            }
            // Any other requested ViewModel class is rejected.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private const val TAG = "FilterViewModel"
    }
}
