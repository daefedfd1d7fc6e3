/*
 * Room access to content media, in the same shape as the image DAO: deletes, all rows,
 * relation-loaded reads by exhibitor, product, exhibitor event or favourite, and bare reads.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentMediaDAO : BaseDAOInterface<ContentEntity.ContentMediaEntity>() {

    /**
     * No rows match an empty list.
     */
    @Query("DELETE FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<ContentEntity.ContentMediaEntity>>

    /**
     * The related rows load in one transaction with the media rows, so each emission is
     * consistent.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (SELECT media FROM relation_exhibitor_media WHERE exhibitor = :exhibitor)")
    abstract fun detailByExhibitor(exhibitor: Long): Flow<List<ContentDetail.ContentMediaDetail>>

    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (SELECT media FROM relation_product_media WHERE product = :product)")
    abstract fun detailByProduct(product: Long): Flow<List<ContentDetail.ContentMediaDetail>>

    /**
     * The shared content link table holds images and media alike; matching against this table's
     * ids keeps only the media.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (SELECT content FROM relation_exhibitorevent_content WHERE exhibitorevent = :exhibitorEvent)")
    abstract fun detailByExhibitorEvent(exhibitorEvent: Long): Flow<List<ContentDetail.ContentMediaDetail>>

    /**
     * Favourites come from the ids in user_media.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (SELECT id FROM user_media)")
    abstract fun detailFavorite(): Flow<List<ContentDetail.ContentMediaDetail>>

    /**
     * Returns bare rows, so unlike the detail reads it needs no transaction.
     */
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (SELECT media FROM relation_exhibitor_media WHERE exhibitor = :exhibitor)")
    abstract fun byExhibitor(exhibitor: Long): Flow<List<ContentEntity.ContentMediaEntity>>

    /**
     * A blocking one-off read that gives null for an unknown id.
     */
    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id = :id")
    abstract fun byId(id: Long): ContentEntity.ContentMediaEntity?
}
