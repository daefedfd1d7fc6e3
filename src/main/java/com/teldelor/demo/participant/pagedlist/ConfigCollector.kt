/*
 * Keeps the view model's config source up to date with each emitted config, without rebuilding
 * anything.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.models.config.Config

internal class ConfigCollector(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(config: Config){
        viewModel.configSource = config
    }
}
