/*
 * Turns a list of filter items into a flat display list with two collapsible groups, required
 * items first and then optional ones, each row showing whether its item is checked. The Factory
 * reads the items from a Bundle. On start, init records which groups are expanded and which items
 * are checked, then combines colors, expanded groups and checked items to rebuild the display list
 * and a changed flag. The toggle methods and selectAll replace those sets, which triggers a
 * rebuild, and resultList reports the current check state for each source item.
 */
package com.teldelor.demo.feature.list.schedule.filters

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.feature.list.schedule.filters.model.PresentGroupModel
import com.teldelor.demo.feature.list.schedule.filters.model.PresentItemModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleFiltersViewModel(
    private val appDelegate: AppDelegate,
    private val sourceData: List<FilterItem>,
    private val requiredGroupTitle: String,
    private val optionalGroupTitle: String
): ViewModel() {

    class Factory(
        private val arguments: Bundle?,
        private val appDelegate: AppDelegate,
        private val requiredTitle: String,
        private val optionalTitle: String
    ): ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing Bundle or a missing "filters.list" entry leaves list null; on SDK 33 and
            // above the typed overload is used instead of the deprecated one.
            val list = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    return@let arguments.getParcelableArrayList("filters.list", FilterItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    return@let arguments.getParcelableArrayList<FilterItem>("filters.list")
                }
            }
            if (list == null) {
                // error throws IllegalStateException, so the factory never builds a view model
                // without items.
                error("Missed list")
            }
            // The same type is returned for any requested modelClass, through an unchecked cast.
            return ScheduleFiltersViewModel(appDelegate, list, requiredTitle, optionalTitle) as T
        }
    }

    private val _presentData = MutableStateFlow<List<PagedPresentModel>>(listOf())
    val presentData: StateFlow<List<PagedPresentModel>> = _presentData.asStateFlow()

    private val expandedList = MutableStateFlow(setOf<Int>())
    private val checkedList = MutableStateFlow(setOf<Int>())
    private val colorsConfig = MutableStateFlow(appDelegate.config?.colorsConfig ?: ColorsConfig())
    private val controlled = ControlledRunner<List<PagedPresentModel>>()

    /**
     * These snapshots are filled once in init; checkButtonState compares against them to decide
     * whether anything changed.
     */
    private var initialExpandedList: List<Int> = listOf()
    private var initialCheckedList: List<Int> = listOf()

    private val _changedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val changedState: StateFlow<Boolean> = _changedState.asStateFlow()

    val resultList: List<FilterItem>
        get() {
            val checked = checkedList.value
            // An item's position in sourceData is its identity: item i comes back checked exactly
            // when i is in the checked set.
            return sourceData.mapIndexed { index, item -> item.copy(isChecked = checked.contains(index)) }
        }

    /**
     * Holds every valid index; for three items this is {0, 1, 2}.
     */
    private val allCheckedIndices: HashSet<Int> = sourceData.indices.toHashSet()
    private val _selectButtonsVisibility = MutableStateFlow(false)
    val selectButtonsVisibility: StateFlow<Boolean> = _selectButtonsVisibility.asStateFlow()

    init {
        viewModelScope.launch {
            // Group 0 holds required items, group 1 optional ones; both start expanded.
            val ex = hashSetOf(0, 1)
            val ch = HashSet<Int>()
            withContext(Dispatchers.Default) {
                sourceData.forEachIndexed { index, item ->
                    if (item.isChecked) {
                        ch.add(index)
                    }
                }
            }
            // The snapshots are taken before the flows get their first values, so the first
            // combined emission compares equal and reports false.
            initialExpandedList = ex.toList()
            initialCheckedList = ch.toList()

            expandedList.value = ex
            checkedList.value = ch

            // Null configs are skipped, which keeps the last known colors.
            appDelegate.configLiveData
                .onEach { config ->
                    if (config != null) {
                        colorsConfig.value = config.colorsConfig
                    }
                }.launchIn(this)

            combine(
                colorsConfig,
                expandedList,
                checkedList
            ) { colors, expanded, checked ->
                updateList(colors, expanded, checked) to checkButtonState(expanded, checked)
            }
                .onEach { (list, changed) ->
                    _presentData.value = list
                    _changedState.value = changed
                }
                .launchIn(this)

            checkedList.onEach {
                // Counts set size against item count: with five items and three checked the
                // buttons show, and after selectAll they hide.
                _selectButtonsVisibility.value = it.toList().size != sourceData.size
            }.launchIn(this)
        }
    }

    /**
     * This is true when either set differs from its initial snapshot.
     */
    private fun checkButtonState(ex: Set<Int>, ch: Set<Int>): Boolean {
        // Sets are compared, so order is ignored: checking item 2 and then unchecking it yields
        // {..} equal to the snapshot again and false.
        return ex != initialExpandedList.toSet() || ch != initialCheckedList.toSet()
    }

    private suspend fun updateList(
        colors: ColorsConfig,
        expanded: Set<Int>,
        checked: Set<Int>
    ): List<PagedPresentModel> {
        return controlled.cancelPreviousThenRun {
            val presentedList = mutableListOf<PagedPresentModel>()

            withContext(Dispatchers.Default) {
                val required = mutableListOf<PagedPresentModel>()
                val optional = mutableListOf<PagedPresentModel>()

                // Each row keeps its source index as its id, so toggleChecked(id) maps straight
                // back to sourceData, and each group keeps the source order.
                sourceData.forEachIndexed { index, item ->
                    val mappedItem = PagedPresentModel.Content(
                        PresentItemModel(index, item.title, item.color, checked.contains(index)),
                        false,
                        colors
                    )
                    if (item.isRequired)
                        required.add(mappedItem)
                    else
                        optional.add(mappedItem)
                }

                presentedList.add(
                    PagedPresentModel.Content(
                        PresentGroupModel(
                            0,
                            requiredGroupTitle,
                            expanded.contains(0)
                        ),
                        false,
                        colors
                    )
                )
                // Whether a group's items are added is read from the expandedList state flow,
                // while the group row's flag uses the expanded argument.
                if (expandedList.value.contains(0)) {
                    presentedList.addAll(required)
                }
                // An empty-titled header separates the groups; with two required items, one
                // optional item and both groups expanded the list is group 0, r0, r1, header,
                // group 1, o0, six entries.
                presentedList.add(PagedPresentModel.Header("", colors))

                presentedList.add(
                    PagedPresentModel.Content(
                        PresentGroupModel(1, optionalGroupTitle, expanded.contains(1)),
                        false,
                        colors
                    )
                )
                if (expandedList.value.contains(1)) {
                    presentedList.addAll(optional)
                }
            }

            presentedList
        }
    }

    fun selectAll() {
        checkedList.value = allCheckedIndices
    }

    fun toggleExpand(id: Int) {
        viewModelScope.launch {
            val list = expandedList.value.toMutableSet()
            // remove returns false when id was absent, so the id is added instead, giving a
            // toggle. A fresh set is built rather than mutating the current one, because a
            // StateFlow only emits a value that is not equal to the one it holds.
            if (!list.remove(id)) {
                list.add(id)
            }
            expandedList.value = list
        }
    }

    fun toggleChecked(id: Int) {
        viewModelScope.launch {
            val list = checkedList.value.toMutableSet()
            // Same toggle as for groups; here id is the source index carried by the row.
            if (!list.remove(id)) {
                list.add(id)
            }
            checkedList.value = list
        }
    }

}
