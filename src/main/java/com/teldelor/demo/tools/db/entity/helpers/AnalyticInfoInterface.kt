package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes

/**
 * The analytics description of a favourite item: its own type and the item it belongs to.
 */
interface AnalyticInfoInterface {
    val analyticObjectType: AnalyticObjectType
    val analyticElementObjectTypes: ObjectTypes?
    val analyticsAdditionalId: Long?
    val analyticsAdditionalObjectTypes: ObjectTypes?
}
