package com.teldelor.demo.floorplan.mapsindoor

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.StandEntity

/**
 * A stand with the exhibitor on it (null for a free stand), as DbRepository.floorPlanStands()
 * reads them: the stand columns, then the exhibitor columns prefixed "exhibitor_".
 */
data class StandAccountsHelper(
    @Embedded val stand: StandEntity,
    @Embedded(prefix = "exhibitor_") val account: AccountLite?,
)
