package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teldelor.demo.tools.request.RecommendationManager

/**
 * One recommended item of a kind, in the order the server gave (rowid).
 */
@Keep
@Entity(tableName = RecommendEntity.TableName, primaryKeys = ["data", "item_id"])
data class RecommendEntity(
    val data: RecommendationManager.Kind,
    @ColumnInfo(name = "item_id") val itemId: Long
) {
    companion object {
        const val TableName = "recom"
    }
}
