/*
 * Room access to stored link hashes, used to turn a hash back into its query filters.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.LinkHashEntity
import com.teldelor.demo.tools.utils.links.QueryFilter
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LinkHashDAO : BaseDAOInterface<LinkHashEntity>() {

    /**
     * Reads only the filter column, which the QueryFilter converter turns back into filters. An
     * unknown hash gives an empty list.
     */
    @Query("SELECT filter FROM ${LinkHashEntity.TableName} WHERE hash = :hash")
    abstract fun getByHash(hash: String): List<QueryFilter>

    @Query("SELECT * FROM ${LinkHashEntity.TableName}")
    abstract override fun getAll(): Flow<List<LinkHashEntity>>
}
