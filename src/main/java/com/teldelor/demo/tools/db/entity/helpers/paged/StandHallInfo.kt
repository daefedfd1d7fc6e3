package com.teldelor.demo.tools.db.entity.helpers.paged

import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity

/**
 * A stand paired with its hall, which may be absent.
 */
data class StandHallInfo(
    val stand: StandEntity,
    val hall: HallEntity?
)
