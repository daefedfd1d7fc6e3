/*
 * Reads, replaces and clears the products linked to one scan row in scan_product.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ScanProductDAO {

    @Query("SELECT product FROM scan_product WHERE scanId = :scanId")
    abstract fun getByScan(scanId: Long): List<Long>

    /**
     * With REPLACE, a pair that is already stored is written again rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<ScanProductRelation>)

    @Query("DELETE FROM scan_product WHERE scanId = :scanId")
    abstract fun removeByScan(scanId: Long)
}
