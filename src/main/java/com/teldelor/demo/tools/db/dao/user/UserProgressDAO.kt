/*
 * Keeps seven single-column progress tables consistent with the favourite tables beside them. The
 * raw insert and delete queries touch only a progress table. Each update method pairs one of those
 * queries with an insert or deleteById on the DAO passed as an argument, inside one Room
 * transaction. Passing isFavorite = null changes the mark alone and leaves the favourite rows as
 * they are.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity

/**
 * The progress tables mark ids whose favourite change waits for the server. Each update* call
 * sets or clears that mark and, when a favourite value is given, writes or removes the favourite
 * row through the DAO passed in.
 */
@Dao
abstract class UserProgressDAO {

    /**
     * Deleting an id that has no row is a no-op, so clearing a mark twice changes nothing.
     */
    @Query("DELETE FROM user_account_progress WHERE `id`=:id")
    abstract fun deleteAccount(id: Long)

    /**
     * With OR REPLACE, a conflict on a unique id replaces the row instead of aborting, so marking
     * the same id twice leaves one row.
     */
    @Query("INSERT OR REPLACE INTO user_account_progress (`id`) VALUES (:id)")
    abstract fun insertAccount(id: Long)

    @Query("DELETE FROM user_product_progress WHERE `id`=:id")
    abstract fun deleteProduct(id: Long)

    @Query("INSERT OR REPLACE INTO user_product_progress (`id`) VALUES (:id)")
    abstract fun insertProduct(id: Long)

    @Query("DELETE FROM user_session_progress WHERE `id`=:id")
    abstract fun deleteSession(id: Long)

    @Query("INSERT OR REPLACE INTO user_session_progress (`id`) VALUES (:id)")
    abstract fun insertSession(id: Long)

    @Query("DELETE FROM user_exhibitorevent_progress WHERE `id`=:id")
    abstract fun deleteExhibitorEventProgress(id: Long)

    @Query("INSERT OR REPLACE INTO user_exhibitorevent_progress (`id`) VALUES (:id)")
    abstract fun insertExhibitorEventProgress(id: Long)

    @Query("INSERT OR REPLACE INTO user_image_progress (`id`) VALUES (:id)")
    abstract fun insertImage(id: Long)

    @Query("DELETE FROM user_image_progress WHERE `id`=:id")
    abstract fun deleteImage(id: Long)

    @Query("INSERT OR REPLACE INTO user_media_progress (`id`) VALUES (:id)")
    abstract fun insertMedia(id: Long)

    @Query("DELETE FROM user_media_progress WHERE `id`=:id")
    abstract fun deleteMedia(id: Long)

    @Query("DELETE FROM user_brand_progress WHERE `id`=:id")
    abstract fun deleteBrand(id: Long)

    @Query("INSERT OR REPLACE INTO user_brand_progress (`id`) VALUES (:id)")
    abstract fun insertBrand(id: Long)

    @Transaction
    open fun updateAccountConnection(accountDao: UserConnectionDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        // progress alone decides the mark: true writes the id and false removes it, whatever
        // isFavorite is.
        if (progress) insertAccount(id) else deleteAccount(id)
        // Three-way choice, for example: (dao, 7, true, true) marks 7 and inserts its connection
        // row; (dao, 7, false, true) marks 7 and deletes the row; (dao, 7, null, false) only
        // clears the mark.
        when (isFavorite) {
            true -> accountDao.insert(UserConnectionEntity(id))
            false -> accountDao.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same steps as updateAccountConnection, on the brand progress and favourite tables.
     */
    @Transaction
    open fun updateBrandConnection(brandDAO: UserBrandDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertBrand(id) else deleteBrand(id)
        when (isFavorite) {
            true -> brandDAO.insert(UserBrandEntity(id))
            false -> brandDAO.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same pattern for exhibitor events.
     */
    @Transaction
    open fun updateExhibitorEventFavorite(exhibitorEventDAO: UserExhibitorEventDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertExhibitorEventProgress(id) else deleteExhibitorEventProgress(id)
        when (isFavorite) {
            true -> exhibitorEventDAO.insert(UserExhibitoreventEntity(id))
            false -> exhibitorEventDAO.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same pattern for images.
     */
    @Transaction
    open fun updateImageFavorite(imageDAO: UserImageDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertImage(id) else deleteImage(id)
        when (isFavorite) {
            true -> imageDAO.insert(UserImageEntity(id))
            false -> imageDAO.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same pattern for media.
     */
    @Transaction
    open fun updateMediaFavorite(mediaDAO: UserMediaDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertMedia(id) else deleteMedia(id)
        when (isFavorite) {
            true -> mediaDAO.insert(UserMediaEntity(id))
            false -> mediaDAO.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same pattern for products.
     */
    @Transaction
    open fun updateProductConnection(productDAO: UserProductDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertProduct(id) else deleteProduct(id)
        when (isFavorite) {
            true -> productDAO.insert(UserProductEntity(id))
            false -> productDAO.deleteById(listOf(id))
            null -> Unit
        }
    }

    /**
     * Same pattern for sessions.
     */
    @Transaction
    open fun updateSessionFavorite(sessionDAO: UserSessionDAO, id: Long, isFavorite: Boolean?, progress: Boolean) {
        if (progress) insertSession(id) else deleteSession(id)
        when (isFavorite) {
            true -> sessionDAO.insert(UserSessionEntity(id))
            false -> sessionDAO.deleteById(listOf(id))
            null -> Unit
        }
    }
}
