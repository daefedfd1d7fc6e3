/*
 * Runs the owned-products mapping on the Default dispatcher and turns a missing owned-products
 * source into an empty list.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ProductsOwnListLoader {
    suspend fun load(model: MeetingWizardViewModel, countSelected: Ref.IntRef): List<ProductsContainer> =
        withContext(Dispatchers.Default) {
            ProductsOwnContainersMapper.map(model, countSelected)
        } ?: emptyList()
}
