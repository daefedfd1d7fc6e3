/*
 * Runs one basket toggle for a session. It marks the session as in progress in the local
 * repository, calls the delete or add endpoint, then clears the mark. On a confirmed success it
 * mirrors the change into the local basket table. The outcome is turned into a message and passed
 * to notifyBasketChange from a coroutine on MainScope.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.AddSessionToBasketResponse
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Toggles basket membership: deletes when inBasket is set, otherwise adds. The callback gets the
 * error message, or null on success.
 */
internal suspend fun basketChange(
    repository: RepositoryUpdate?,
    session: SessionPagedDataModel,
    callback: (message: String?) -> Unit,
) {
    // The progress mark is set before the request and cleared right after it, whatever the result.
    // A null repository skips the marks and every local write.
    repository?.updateSessionInBasketProgress(session.id, true)
    val networkResponse = if (session.inBasket != null) {
        ApiServiceRepository.apiAuthorizedRepository.deleteSessionBasket(sessionId = session.id)
    } else {
        ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(sessionId = session.id)
    }
    repository?.updateSessionInBasketProgress(session.id, false)
    // Only the Success-with-bad-body and Error branches below set this, so any other status
    // reaches the callback as null.
    var message: String? = null
    when (val status = networkResponse.status) {
        Resource.Status.Success -> {
            val response = networkResponse.data as? AddSessionToBasketResponse
            // A missing body, a body of another type, or an isStatusSuccess that is false or null
            // counts as failure and leaves the local basket untouched.
            if (response == null || response.isStatusSuccess != true) {
                message = "Something went wrong"
            } else if (session.inBasket != null) {
                repository?.removeBasketDbRequest(session.id)
            } else {
                repository?.addBasketDbRequest(
                    UserSessionBasketEntity(
                        sessionId = session.id,
                    )
                )
            }
        }
        is Resource.Status.Error -> {
            message = status.error.message
        }
        else -> Unit
    }
    // Report the result on the main thread
    MainScope().launch {
        notifyBasketChange(callback, message)
    }
}
