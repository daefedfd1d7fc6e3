/*
 * Wraps each product from productsOtherSource in a ProductsContainer, flagged when its id is in
 * selectedProducts, on the IO dispatcher; a null source gives an empty list.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingWizardViewModel.loadOtherProducts(countSelected: Ref.IntRef): List<ProductsContainer> {
    return withContext(Dispatchers.IO) {
        productsOtherSource?.map { p ->
            selectedProducts.contains(p.id).let { f ->
                if (f) {
                    // The counter belongs to the caller and is never reset here, so repeated calls
                    // keep adding to it.
                    countSelected.element++
                }
                ProductsContainer(p, f, colorTime)
            }
        }
    } ?: emptyList()
}
