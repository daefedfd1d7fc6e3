/*
 * Toggles a session's basket membership on the server and, on confirmed success, mirrors the
 * change in the local database. The session's progress flag is raised around the API call, and
 * inBasket decides whether the call deletes or adds. The outcome is reduced to an error string, or
 * null on success, which is handed to the callback on the main thread.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.AddSessionToBasketResponse
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal suspend fun basketChangeRequest(repository: RepositoryUpdate?, session: SessionPagedDataModel, callback: (error: String?) -> Unit) {

    repository?.updateSessionInBasketProgress(session.id, true)

    val apiCall = if (session.inBasket != null) {
        ApiServiceRepository.apiAuthorizedRepository.deleteSessionBasket(session.id)
    } else {
        ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(session.id)
    }

    // The flag is cleared before the result is checked, so it drops for success and failure alike.
    repository?.updateSessionInBasketProgress(session.id, false)

    var errorMsg: String? = null

    when (val status = apiCall.status) {
        Resource.Status.Success -> {
            // A Success status alone is not enough: the body must be an AddSessionToBasketResponse
            // whose isStatusSuccess is true.
            if ((apiCall.data as? AddSessionToBasketResponse)?.isStatusSuccess == true) {
                if (session.inBasket != null) repository?.removeBasketDbRequest(session.id)
                else repository?.addBasketDbRequest(UserSessionBasketEntity(sessionId = session.id))
            } else {
                errorMsg = "Something went wrong"
            }
        }
        is Resource.Status.Error -> {
            errorMsg = status.error.message
        }
        else -> {}
    }

    // the result is reported on the main thread
    MainScope().launch {
        callback(errorMsg)
    }
}
