/*
 * Reads, writes and clears the stored answers to a scan's lead questions.
 */
package com.teldelor.demo.tools.db.scan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class ScanQuestionFieldDAO {

    @Query("SELECT * FROM scan_question_field WHERE scanId = :scanId")
    abstract fun getByScan(scanId: Long): List<UserScanQuestionFieldEntity>

    /**
     * Since (scanId, name) is the key, a second answer to the same question of the same scan
     * replaces the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(list: List<UserScanQuestionFieldEntity>)

    @Query("DELETE FROM scan_question_field WHERE scanId = :scanId")
    abstract fun deleteByScan(scanId: Long)
}
