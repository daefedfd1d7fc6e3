package com.teldelor.demo.tools.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored value of the app itself, such as a sync time stamp.
 */
@Keep
@Entity(tableName = AppSystemEntity.TableName)
data class AppSystemEntity(
    @PrimaryKey val parameter: AppSystemParam,
    val value: Long?
) {
    enum class AppSystemParam {
        UserTimeStamp,
        VisitorTimeStamp,
        CommonTimeStamp,
    }

    companion object {
        const val TableName = "app_system"
    }
}
