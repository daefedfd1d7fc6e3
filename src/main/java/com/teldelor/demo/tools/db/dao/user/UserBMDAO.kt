/*
 * Room access object for UserBMEntity rows. The table can be cleared, streamed whole, or read once
 * joined with accounts. In that joined read, a row whose account is not in the accounts table
 * drops out of the result.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.db.entity.user.UserBMEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserBMDAO : BaseDAOInterface<UserBMEntity>() {

    /**
     * Has no condition, so every row of the table is removed.
     */
    @Query("DELETE FROM ${UserBMEntity.TableName}")
    abstract fun deleteAll()

    /**
     * The proposed accounts that are in the database, best rank (the highest match percentage) first.
     */
    @Transaction
    @Query("SELECT b.* FROM ${UserBMEntity.TableName} b INNER JOIN accounts a ON a.id = b.account ORDER BY b.rank DESC")
    abstract fun bmAccounts(): List<BMAccount>

    /**
     * Streams the raw rows, including those whose account is missing, which bmAccounts leaves out.
     */
    @Query("SELECT * FROM ${UserBMEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserBMEntity>>
}
