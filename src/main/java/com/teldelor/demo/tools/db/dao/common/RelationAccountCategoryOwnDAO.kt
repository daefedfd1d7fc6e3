/*
 * Room access to the links between accounts and their own categories, cleared per account or per
 * account list, or observed as a whole.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationAccountCategoryOwnDAO : BaseDAOInterface<RelationAccountCategoryOwnEntity>() {

    @Query("DELETE FROM ${RelationAccountCategoryOwnEntity.TableName} WHERE account = :id")
    abstract fun deleteAll(id: Long)

    /**
     * Clears several accounts in one statement; an empty list clears nothing.
     */
    @Query("DELETE FROM ${RelationAccountCategoryOwnEntity.TableName} WHERE account IN (:ids)")
    abstract fun deleteAll(ids: List<Long>)

    @Query("SELECT * FROM ${RelationAccountCategoryOwnEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationAccountCategoryOwnEntity>>
}
