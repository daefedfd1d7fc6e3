package com.teldelor.demo.feature.list.sessions

/**
 * Invalidates the session data source on each emitted value
 */
class StartSessionDataSourceInvalidate(
    private val viewModel: SessionsPagedViewModel
) {
    suspend operator fun invoke(value: Any?) {
        // The value is ignored; every emission, including null, invalidates.
        viewModel.invalidateSource()
    }
}
