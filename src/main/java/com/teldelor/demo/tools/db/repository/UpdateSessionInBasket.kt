/*
 * Refreshes the local basket from the server: it fetches the user's session map and, on a
 * successful reply, clears the basket table and refills it in one transaction. Entries with value
 * 2 go to the bought table instead. Errors are only logged and Loading is ignored, so local rows
 * stay as they were.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

class UpdateSessionInBasket(private val user: Long, private val update: RepositoryUpdate) {

    suspend fun run() {
        val model = ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)).getSessionBasketList(user)
        when (val status = model.status) {
            Resource.Status.Success -> {
                model.data?.let {
                    if (it.isSuccess) {
                        update.db.runInTransaction {
                            // The delete and the inserts share one transaction, so a failure
                            // part-way through leaves the old basket rows in place.
                            update.db.userSessionBasketDAO().deleteAll()
                            // Keys that are not a Long are skipped. For example, key "15" with
                            // value 2 becomes a bought row for session 15; any other value makes
                            // it a basket row.
                            it.data?.map { (key, value) ->
                                key.toLongOrNull()?.let { sessionId ->
                                    // a value of 2 means the session was bought
                                    if (value == 2) {
                                        update.db.userSessionBoughtDAO().insert(UserSessionBoughtEntity(session = sessionId, status = value))
                                    } else {
                                        update.db.userSessionBasketDAO().insert(UserSessionBasketEntity(sessionId = sessionId))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is Resource.Status.Error -> {
                status.error.exception.extendedLog(RepositoryUpdate.TAG)
            }
            Resource.Status.Loading -> {}
        }
    }

}
