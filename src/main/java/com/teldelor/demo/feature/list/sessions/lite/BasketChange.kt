/*
 * Toggles a session's basket membership through the authorized API. A progress flag in the
 * repository is raised around the request. A confirmed change is mirrored into the local database,
 * and any error text goes to the callback on the main scope.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.AddSessionToBasketResponse
import com.teldelor.libraries.utils.networking.Resource

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal suspend fun basketChangeAction(
    repository: RepositoryUpdate?,
    session: SessionPagedDataModel,
    callback: (String?) -> Unit,
) {
    // Progress is switched off as soon as the request returns, before its result is inspected.
    repository?.updateSessionInBasketProgress(session.id, true)

    // A non-null inBasket means the session is already in the basket, so the same action removes
    // it.
    val result = if (session.inBasket != null) {
        ApiServiceRepository.apiAuthorizedRepository.deleteSessionBasket(session.id)
    } else {
        ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(session.id)
    }

    repository?.updateSessionInBasketProgress(session.id, false)

    val status = result.status
    val message = when (status) {
        Resource.Status.Success -> {
            // Only a response of this type that reports success updates the local basket. Any
            // other payload yields the generic message.
            val resp = result.data as? AddSessionToBasketResponse
            if (resp?.isStatusSuccess == true) {
                if (session.inBasket != null) repository?.removeBasketDbRequest(session.id)
                else repository?.addBasketDbRequest(UserSessionBasketEntity(sessionId = session.id))
                null
            } else "Something went wrong"
        }

        is Resource.Status.Error -> {
            status.error.message
        }

        else -> null
    }

    // MainScope dispatches on the main thread, so the callback can touch UI state.
    MainScope().launch {
        callback(message)
    }
}
