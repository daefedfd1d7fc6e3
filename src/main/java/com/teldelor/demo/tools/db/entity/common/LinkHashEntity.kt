package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import com.teldelor.demo.tools.utils.links.QueryFilter

/**
 * One filter of a shared list link, cached by the link's hash.
 */
@Keep
@Entity(tableName = LinkHashEntity.TableName, primaryKeys = ["hash", "filter"])
data class LinkHashEntity(
    val hash: String,
    val filter: QueryFilter
) {
    companion object {
        const val TableName = "link_hash"
    }
}
