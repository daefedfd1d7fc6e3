/*
 * Holds a menu description, a one-shot anchor event and a progress flag for a page screen; the
 * factory takes the anchor from the fragment arguments.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FullInfoPageViewModel(val info: CustomBlockMenuDescription?, anchor: String?) : ViewModel() {

    class Factory(private var arguments: Bundle?, private val menuDescription: CustomBlockMenuDescription?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            val urlString = arguments?.getString("argument link anchor")
            // Clearing the arguments means only the first create call sees the anchor; any later
            // call builds the ViewModel with a null anchor.
            arguments = null

            if(modelClass.isAssignableFrom(FullInfoPageViewModel::class.java)) {
                return FullInfoPageViewModel(menuDescription, urlString) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    val anchorEvent = SingleEventInfo(anchor)

    fun showProgress(show: Boolean) {
        // The value is set from a coroutine on viewModelScope, so progress collectors see it once
        // that coroutine runs, and nothing is set after the ViewModel is cleared.
        viewModelScope.launch {
            _progress.value = show
        }
    }
}
