/*
 * Holds the rows of a benefits list in which each benefit row can expand to show its documents
 * directly beneath it. Every change goes through update, which builds the new list on
 * Dispatchers.Default inside controlled.afterPrevious and then publishes it through items. With no
 * argument, update gives every row a new timestamp. With a benefit row, it flips that row's open
 * state and inserts or removes its documents. The factory reads the benefits from the fragment's
 * arguments.
 */
package com.teldelor.demo.benefits.third

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.benefits.Benefit
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.SingleRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BenefitsThirdViewModel(private val benefitsList: List<Benefit>?): ViewModel() {

    private val _items = MutableLiveData<List<BenefitContainer>>()
    val items: LiveData<List<BenefitContainer>> get() = _items
    private val controlled = SingleRunner()
    private var colorsCache: List<Int>? = ColorManager.colors

    init {
        update()
    }

    private fun update(container: BenefitContainer.BenefitItemContainer? = null) {
        viewModelScope.launch {
            controlled.afterPrevious {
                val result = withContext(Dispatchers.Default) {
                    // On the first run items has no value yet, so rows are built from
                    // benefitsList. If both are null, the result is null and an empty list is
                    // posted.
                    val list = items.value ?: benefitsList?.map { BenefitContainer.BenefitItemContainer(it) }
                    if (container == null) {
                        val now = System.currentTimeMillis()
                        // Every row gets the same timestamp, so after a refresh each row differs
                        // from its previous copy.
                        return@withContext list?.toList()?.map { when(it) {
                            is BenefitContainer.BenefitDocumentContainer -> it.copy(timestamp = now)
                            is BenefitContainer.BenefitItemContainer -> it.copy(timestamp = now)
                        } }
                    } else {
                        if (list != null) {
                            val newList = list.toMutableList()
                            // The match uses equality, so the caller must pass the row exactly as
                            // it was last posted. If nothing matches, the list is returned
                            // unchanged.
                            var index = newList.indexOf(container)
                            if (index > -1) {
                                val bc = container.copy(isOpen = !container.isOpen)
                                newList[index] = bc
                                // isOpen is read before the toggle, so true here means the row is
                                // closing.
                                if (container.isOpen) { // Close actions
                                    // This removes as many following rows as the benefit has
                                    // documents. For example, an open row at index 2 with 3
                                    // documents loses rows 3, 4 and 5.
                                    if (index < newList.size - 1 && container.benefit.documents.isNotEmpty()) {
                                        val iter = newList.listIterator(index + 1)
                                        repeat(container.benefit.documents.size) {
                                            iter.next()
                                            iter.remove()
                                        }
                                    }
                                } else { // Open actions
                                    newList.addAll(index + 1, container.benefit.documents.map { BenefitContainer.BenefitDocumentContainer(it) })
                                }
                            }
                            return@withContext newList
                        }
                    }
                    return@withContext null
                }
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                _items.value = result ?: emptyList()
            }
        }
    }

    fun toggleOpen(container: BenefitContainer.BenefitItemContainer) {
        update(container)
    }

    fun updateColors() {
        // The list is rebuilt only when the color list no longer equals the cached one.
        if (colorsCache != ColorManager.colors) {
            colorsCache = ColorManager.colors
            update()
        }
    }

    class ViewModelFactory(private var fragment: BenefitsTabThirdFragment?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        @Throws
        override fun <T: ViewModel> create(modelClass: Class<T>): T {

            @Suppress("DEPRECATION")
            val benefitsParcel = fragment?.arguments?.getParcelableArrayList<Benefit>("BenefitsTabThirdFragment BENEFITS")
            // The fragment reference is dropped after the first create, so the factory does not
            // keep the fragment alive.
            fragment = null

            if (modelClass.isAssignableFrom(BenefitsThirdViewModel::class.java)) {
                return BenefitsThirdViewModel(benefitsParcel) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
