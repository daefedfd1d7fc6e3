/*
 * Sends one session rating to the authorized API's storeRating call and returns its Resource
 * result as is, without touching the database.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

class StoreRatingRequest(private val ratingEntity: UserSessionRatingEntity) {

    suspend fun run(): Resource<Unit> {
        return ApiServiceRepository.apiAuthorizedRepository.storeRating(ratingEntity)
    }

}
