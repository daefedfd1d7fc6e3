/*
 * Room access to content images: plain reads and deletes, reads that load each image with its
 * related rows, and reads filtered through the exhibitor, product, exhibitor-event or favourite
 * link tables. The Flow queries emit again whenever Room sees that the tables they read have
 * changed.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentImageDAO : BaseDAOInterface<ContentEntity.ContentImageEntity>() {

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Images and media of one content list, written together.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(images: List<ContentEntity.ContentImageEntity>, media: List<ContentEntity.ContentMediaEntity>)

    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName}")
    abstract override fun getAll(): Flow<List<ContentEntity.ContentImageEntity>>

    /**
     * The transaction makes Room load the image rows and their related rows in one consistent
     * read.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (SELECT image FROM relation_exhibitor_image WHERE exhibitor = :exhibitor)")
    abstract fun detailByExhibitor(exhibitor: Long): Flow<List<ContentDetail.ContentImageDetail>>

    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (SELECT image FROM relation_product_image WHERE product = :product)")
    abstract fun detailByProduct(product: Long): Flow<List<ContentDetail.ContentImageDetail>>

    /**
     * Matches the link table's content column against image ids, so only the content entries that
     * are images come back.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (SELECT content FROM relation_exhibitorevent_content WHERE exhibitorevent = :exhibitorEvent)")
    abstract fun detailByExhibitorEvent(exhibitorEvent: Long): Flow<List<ContentDetail.ContentImageDetail>>

    /**
     * Favourites are the ids present in the user_image table.
     */
    @Transaction
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (SELECT id FROM user_image)")
    abstract fun detailFavorite(): Flow<List<ContentDetail.ContentImageDetail>>

    /**
     * Same filter as detailByExhibitor, but it returns bare rows without relations, so it needs no
     * transaction.
     */
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (SELECT image FROM relation_exhibitor_image WHERE exhibitor = :exhibitor)")
    abstract fun byExhibitor(exhibitor: Long): Flow<List<ContentEntity.ContentImageEntity>>

    /**
     * A single read that is not observed; it gives null when no row has that id.
     */
    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id = :id")
    abstract fun byId(id: Long): ContentEntity.ContentImageEntity?
}
