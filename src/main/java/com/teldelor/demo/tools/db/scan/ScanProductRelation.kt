/*
 * Links a scan row to one product; the pair is the key, so a product appears once per scan.
 */
package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * A product chosen for a scanned lead.
 */
@Keep
@Entity(tableName = ScanProductRelation.TableName, primaryKeys = ["scanId", "product"])
data class ScanProductRelation(
    val scanId: Long,
    val product: Long,
) {
    companion object {
        const val TableName = "scan_product"
    }
}
