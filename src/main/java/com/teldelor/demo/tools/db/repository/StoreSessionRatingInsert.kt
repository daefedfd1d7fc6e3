/*
 * Inserts the given session rating unchanged, so its sent flag keeps whatever value the caller
 * set.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity

class StoreSessionRatingInsert(private val update: RepositoryUpdate, private val ratingEntity: UserSessionRatingEntity) {

    fun run() {
        update.db.userSessionRatingDAO().insert(ratingEntity)
    }

}
