/*
 * Adds a session to the user's basket through the authorized API, saving an in-progress flag on
 * the session around the request. On success the session is also recorded in the local basket
 * before success is called. On error, failure gets the error's message.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Add session to basket
Async - updates the session's in-progress state and the user's basket
 **/
suspend fun RepositoryUpdate.addToBasketAndNotify(session: SessionEntity,
                                                  success: (SessionEntity) -> Unit,
                                                  failure: (SessionEntity, String?) -> Unit) {

    session.addToBasketInProgress = true
    updateSession(session)

    val respAddToBasket = withContext(Dispatchers.IO) {
        ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(session.id)
    }

    // The flag is cleared and saved before the status is checked, so it is reset whether the
    // request succeeded or failed.
    session.addToBasketInProgress = false
    updateSession(session)

    val status = respAddToBasket.status
    when (status) {
        Resource.Status.Loading -> {}
        Resource.Status.Success -> {
            addSessionToBasketDBRequest(session)
            success(session)
        }
        is Resource.Status.Error -> {
            failure(session, status.error.message)
        }
    }
}
