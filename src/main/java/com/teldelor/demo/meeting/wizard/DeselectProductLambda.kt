package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ProductsContainer

/**
 * Marks the given product as deselected in the fragment's view model.
 */
internal class DeselectProductLambda(private val fragment: MeetingWizardInfoFragment) : Function1<ProductsContainer, Unit> {
    override fun invoke(product: ProductsContainer) {
        fragment.viewModel.onSelectProduct(product, false)
    }
}
