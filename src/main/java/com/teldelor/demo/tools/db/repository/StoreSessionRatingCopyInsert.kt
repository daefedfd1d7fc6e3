/*
 * Inserts a copy of the rating with sent set to true, instead of the given entity.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity

class StoreSessionRatingCopyInsert(private val update: RepositoryUpdate, private val ratingEntity: UserSessionRatingEntity) {

    fun run() {
        update.db.userSessionRatingDAO().insert(ratingEntity.copy(sent = true))
    }

}
