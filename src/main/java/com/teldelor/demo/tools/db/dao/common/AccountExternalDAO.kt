/*
 * Room DAO for external_accounts, offering a subset of AccountDAO's lookups. Here the deletes and
 * most lookups match the id column, while checkAccountId matches the account column and returns
 * the id.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountExternalDAO: BaseDAOInterface<AccountExternalEntity>() {

    @Query("DELETE FROM external_accounts WHERE id = :account")
    abstract fun delete(account: Long)

    @Query("DELETE FROM external_accounts WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM external_accounts")
    abstract override fun getAll(): Flow<List<AccountExternalEntity>>

    /**
     * accountByBarcode below can match several rows. They are sorted by pin ascending and the
     * first is returned, and in SQLite a null pin sorts before any number.
     */
    @Query("SELECT * FROM external_accounts WHERE id = :id AND barcode = :code")
    abstract fun accountBy(id: Long?, code: String?): AccountExternalEntity?

    @Query("SELECT * FROM external_accounts WHERE barcode = :code ORDER BY pin ASC")
    abstract fun accountByBarcode(code: String?): AccountExternalEntity?

    @Transaction
    @Query("SELECT * FROM external_accounts WHERE id = :account")
    abstract fun getPerson(account: Long): Flow<AccountExternalEntity>

    @Query("SELECT * FROM external_accounts WHERE id = :id")
    abstract fun getAccountEntity(id: Long): AccountExternalEntity?

    @Query("SELECT * FROM external_accounts WHERE id IN (:list)")
    abstract fun getAccounts(list: List<Long>?): Flow<List<AccountExternalEntity>>

    /**
     * checkAccount returns its argument when that id exists and null otherwise. checkAccountId
     * maps an account value to the row's id.
     */
    @Query("SELECT id FROM external_accounts WHERE barcode = :code")
    abstract fun accountIdByBarcode(code: String?): Long?

    @Query("SELECT id FROM external_accounts where id = :account")
    abstract fun checkAccount(account: Long): Long?

    @Query("SELECT id FROM external_accounts where account = :id")
    abstract fun checkAccountId(id: Long): Long?

}
