/*
 * Forwards an account's confirmation flag to the authorized matching-relevance endpoint, ignoring
 * the response.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.request.networking.ApiServiceRepository

suspend fun RepositoryUpdate.matchingRelevantRequest(account: Long, confirmed: Boolean) {
    ApiServiceRepository.apiAuthorizedRepository.matchingRelevant(account, confirmed)
}
