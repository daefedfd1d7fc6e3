/*
 * Keeps the fragment's document list as LiveData, seeded once from the fragment's arguments by
 * ViewModelFactory. The factory reads the arguments and then drops its fragment reference, so only
 * its first create call sees them. Missing arguments give an empty list, which the fragment shows
 * as its empty text.
 */
package com.teldelor.demo.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.models.menu.DocumentMenuDescription

class DocumentsListViewModel(
    source: List<DocumentMenuDescription>
) : ViewModel() {
    private val _list: MutableLiveData<List<DocumentMenuDescription>> = MutableLiveData(source)
    val list: LiveData<List<DocumentMenuDescription>>
        get() = _list

    class ViewModelFactory(private var fragment: DocumentLinkFragment?) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val source = fragment?.arguments?.getParcelableArrayList<DocumentMenuDescription>(
                DocumentLinkFragment.ARGUMENT)
            // Releasing the fragment keeps the factory from holding it, and a later create call
            // would get an empty list.
            fragment = null
            if (modelClass.isAssignableFrom(DocumentsListViewModel::class.java)) {
                return DocumentsListViewModel(
                    source ?: listOf()
                ) as T
            }
            // Only DocumentsListViewModel can be built by this factory.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
