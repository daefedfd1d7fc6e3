package com.teldelor.demo.dialogs

import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The rows of the list dialog and their picked state; in single-select mode picking a row unpicks
 * the others.
 */
class ListDialogViewModel(items: List<ListDialogItemCheckable>, private val singleSelect: Boolean) : ViewModel() {

    private val _items = MutableStateFlow(items)
    val items: StateFlow<List<ListDialogItemCheckable>> = _items.asStateFlow()

    /** Picks or unpicks the row; rows that may not be picked stay as they are. */
    fun check(item: ListDialogItemCheckable) {
        if (!item.isEnabled) return
        _items.value = _items.value.map {
            when {
                it.id == item.id -> it.copy(isChecked = !it.isChecked)
                singleSelect && it.isEnabled -> it.copy(isChecked = false)
                else -> it
            }
        }
    }

    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = fragment.arguments
            val items = args?.let {
                BundleCompat.getParcelableArrayList(it, ListDialogFragment.TAG_LIST_PERSON, ListDialogItemCheckable::class.java)
            }.orEmpty()
            @Suppress("UNCHECKED_CAST")
            return ListDialogViewModel(items, args?.getBoolean(ListDialogFragment.TAG_SINGLE_SELECT) == true) as T
        }
    }
}
