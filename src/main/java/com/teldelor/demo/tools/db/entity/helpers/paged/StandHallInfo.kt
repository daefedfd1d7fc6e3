/*
 * Room row pairing a stand with its hall, found by matching the stand's hall column to the hall
 * id; hall is nullable.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity

data class StandHallInfo(
    @Embedded val stand: StandEntity,
    @Relation(parentColumn = "hall", entityColumn = "id") val hall: HallEntity?
)
