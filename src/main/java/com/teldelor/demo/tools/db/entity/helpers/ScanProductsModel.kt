package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.db.scan.UserScanQuestionFieldEntity

/**
 * A stored scan with the products chosen for it and its answered questions, as it is sent to the server again.
 */
data class ScanProductsModel(
    @Embedded val scan: ScanEntity,
    @Relation(parentColumn = "id", entityColumn = "scanId")
    val products: List<ScanProductRelation>,
    @Relation(parentColumn = "id", entityColumn = "scanId")
    val fields: List<UserScanQuestionFieldEntity>,
)
