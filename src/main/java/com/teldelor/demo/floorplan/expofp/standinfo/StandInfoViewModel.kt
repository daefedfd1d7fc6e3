/*
 * Holds the stand's location id and its source list of models, and exposes a derived presentList
 * StateFlow for the UI. updateSource replaces both values and resets the shown list to the raw
 * source. onExpand rebuilds the shown list from sourceData with one exhibitor toggled and, when it
 * is expanding, its children inserted after it. The Factory builds the view model from a Bundle
 * argument and a list supplied by the caller.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.floorplan.expofp.model.ExhibitorParentModel
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StandInfoViewModel(
    location: String?,
    var sourceData: List<ModelInterface>
) : ViewModel() {

    class Factory(
        private var arguments: Bundle?,
        private val list: List<ModelInterface>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The location is read only once. Clearing arguments means any later create call
            // through this factory passes a null location.
            val location = arguments?.getString("StandInfoFragment.location")
            arguments = null
            return if (modelClass.isAssignableFrom(StandInfoViewModel::class.java))
                StandInfoViewModel(
                    location,
                    list
                ) as T
            else throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    private val controlled = ControlledRunner<List<ModelInterface>>()

    /**
     * Starts equal to the source list and keeps that value until updateSource or onExpand replaces
     * it.
     */
    private val _presentList = MutableStateFlow(sourceData)
    val presentList = _presentList.asStateFlow()

    var locationId: String? = location
        private set

    fun updateSource(booth: String?, accounts: List<ModelInterface>) {
        viewModelScope.launch {
            locationId = booth
            sourceData = accounts
            // Any expansion applied by onExpand is dropped, because the shown list becomes the new
            // source exactly as given.
            _presentList.value = sourceData
        }
    }

    // Toggles the expanded state of the given exhibitor and shows or hides its children
    fun onExpand(item: ExhibitorParentModel) {
        viewModelScope.launch {
            // The list built in the block becomes the new presentList value once the runner
            // returns it.
            _presentList.value = controlled.cancelPreviousThenRun {
                // The toggle uses the clicked item's flag, which comes from the shown list and not
                // from sourceData.
                val isExpanded = item.isExpanded
                val list = mutableListOf<ModelInterface>()
                // The list is rebuilt from sourceData, not from presentList, so only the clicked
                // exhibitor differs from its source state. Example: for source [A, B(collapsed,
                // children c1, c2)], clicking a collapsed B gives [A, B(expanded), c1, c2], and
                // clicking that expanded B gives [A, B(collapsed)].
                sourceData.forEach { sourceItem ->
                    if (sourceItem is ExhibitorParentModel && item.id == sourceItem.id) {
                        list.add(
                            sourceItem.copy(
                                isExpanded = !isExpanded
                            )
                        )
                        if (!isExpanded) {
                            list.addAll(sourceItem.children)
                        }
                    } else {
                        list.add(sourceItem)
                    }
                }
                list
            }
        }
    }
}
