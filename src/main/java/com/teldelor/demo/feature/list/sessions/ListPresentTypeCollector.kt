/*
 * Sets the view model's list presentation type from each config value it collects.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.models.ExEventsConfig

class ListPresentTypeCollector (
    private val viewModel: SessionsPagedViewModel,
): suspend (ExEventsConfig) -> Unit {
    override suspend fun invoke(config: ExEventsConfig) {
        // Both is chosen only when on-demand events are enabled and the view model presents
        // exhibitor events; any other combination gives SessionOnly.
        val newValue = if (config.showOnDemandEvents && viewModel.sessionPresentType == SessionPresentType.ExhibitorEvent) {
            SessionListPresentType.Both
        } else {
            SessionListPresentType.SessionOnly
        }

        viewModel.listPresentType.value = newValue
    }
}
