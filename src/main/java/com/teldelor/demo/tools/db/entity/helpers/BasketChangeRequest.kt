/*
 * Toggles a session's basket membership on the server. If a basket entry is given, the entry is
 * deleted; otherwise the session is added. The session is marked in progress while the request
 * runs. On success, the change is copied into the local basket table. Any error message goes to
 * the callback from a main-scope coroutine.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.response.AddSessionToBasketResponse
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun SessionDbModel.basketChangeRequest(
    sessionStored: SessionEntity,
    repository: RepositoryUpdate?,
    basketId: UserSessionBasketEntity?,
    model: SessionDbModel,
    callback: (String?) -> Unit
) {
    // The flag is saved before the request and cleared again afterwards, whatever the outcome.
    sessionStored.addToBasketInProgress = true
    repository?.updateSession(sessionStored)

    var result: Resource<*>? = null
    if (basketId != null) {
        result = ApiServiceRepository.apiAuthorizedRepository.deleteSessionBasket(sessionStored.id)
    } else {
        result = ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(sessionStored.id)
    }
    sessionStored.addToBasketInProgress = false
    repository?.updateSession(sessionStored)

    // The reference starts out null, and null is what the callback receives on success.
    val error = Ref.ObjectRef<String?>()

    // A Success status whose body is not a successful AddSessionToBasketResponse still produces
    // the generic message.
    if (result.status == Resource.Status.Success) {
        val body = result.data as? AddSessionToBasketResponse
        if (body?.isStatusSuccess == true) {
            if (basketId != null) repository?.removeBasketDbRequest(model.id)
            else repository?.addBasketDbRequest(
                UserSessionBasketEntity(
                    sessionId = model.id
                )
            )
        } else {
            error.element = "Something went wrong"
        }
    } else if (result.status is Resource.Status.Error) {
        error.element = result.status.error.message
    }

    // The callback runs in a new main-scope coroutine, so it may fire after this function has
    // returned.
    MainScope().launch { basketChangeCallback(callback, error) }
}
