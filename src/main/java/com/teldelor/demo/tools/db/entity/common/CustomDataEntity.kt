package com.teldelor.demo.tools.db.entity.common

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A key set for one item of a kind (`ref_id` -1: for every item of that kind), such as
 * `hide_profile` or `add_all_to_favorite`.
 */
@Entity(tableName = CustomDataEntity.TableName, primaryKeys = ["data_kind", "ref_id", "data_key"])
data class CustomDataEntity(
    @ColumnInfo(name = "data_kind") val kind: String,
    @ColumnInfo(name = "ref_id") val refId: Long,
    @ColumnInfo(name = "data_key") val key: String,
) {
    companion object {
        const val TableName = "custom_data"
    }
}
