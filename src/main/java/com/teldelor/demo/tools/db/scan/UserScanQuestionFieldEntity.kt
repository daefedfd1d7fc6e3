package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The answer to one lead question of a scan, kept as text.
 */
@Keep
@Entity(tableName = UserScanQuestionFieldEntity.TableName, primaryKeys = ["scanId", "name"])
data class UserScanQuestionFieldEntity(
    val scanId: Long,
    val name: String,
    @ColumnInfo(name = "value") val _value: String,
) {
    companion object {
        const val TableName = "scan_question_field"
    }
}
