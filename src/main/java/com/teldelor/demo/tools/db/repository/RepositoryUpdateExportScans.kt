/*
 * Runs the scan export request and reports its outcome through a callback: null on success, the
 * error message on failure.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryUpdate.exportScans(callback: (String?) -> Unit) {
    // The network call runs on the IO dispatcher, and the callback is invoked afterwards back in
    // the caller's context.
    val response = withContext(Dispatchers.IO) { ApiServiceRepository.apiAuthorizedRepository.exportScans() }
    when(val status = response.status) {
        Resource.Status.Success -> {
            callback(null)
        }
        is Resource.Status.Error -> {
            callback(status.error.message)
        }
        Resource.Status.Loading -> {
            // nothing to report while the export is still running
        }
    }
}
