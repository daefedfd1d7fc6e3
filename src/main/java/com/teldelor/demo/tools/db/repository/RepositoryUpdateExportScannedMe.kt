/*
 * Calls exportScannedMe on the authorized API off the main thread and passes the callback null on
 * success or the error's message on failure.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryUpdate.exportScannedMe(
    callback: (error: String?) -> Unit
) {
    val response = withContext(Dispatchers.IO) {
        ApiServiceRepository.apiAuthorizedRepository.exportScannedMe()
    }
    when {
        response.status == Resource.Status.Success -> {
            callback(null)
        }
        response.status is Resource.Status.Error -> {
            callback(response.status.error.message)
        }
        // A Loading status falls through with no callback, so a caller waiting on it gets nothing.
        response.status == Resource.Status.Loading -> {
        }
    }
}
