package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ProductsContainer

/**
 * Marks the given product as deselected in the fragment's view model.
 */
internal class DeselectProductLambda(private val fragment: MeetingWizardInfoFragment) : Function1<ProductsContainer, Unit> {
    override fun invoke(p1: ProductsContainer) {
        fragment.viewModel.onSelectProduct(p1, false)
    }
}
