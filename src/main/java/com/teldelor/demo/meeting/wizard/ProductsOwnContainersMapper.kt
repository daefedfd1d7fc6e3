/*
 * Builds one product container per owned product, flagging each whose id is in the model's
 * selected list and counting those flagged.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import kotlin.jvm.internal.Ref

internal object ProductsOwnContainersMapper {
    fun map(model: MeetingWizardViewModel, countSelected: Ref.IntRef): List<ProductsContainer>? {
        // Returns null, not an empty list, when the model has no owned-products source.
        val source = model.productsOwnSource ?: return null
        return ArrayList<ProductsContainer>().apply {
            for (own in source) {
                val isSelected = own.id in model.selectedProducts
                // Adds to the counter's existing value and never resets it.
                if(isSelected) countSelected.element++
                add(ProductsContainer(own, isSelected, model.colorTime))
            }
        }
    }
}
