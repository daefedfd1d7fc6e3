/*
 * Bundles how one object is described to analytics: a required object type, plus optional element
 * types, an extra id and that id's types.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes

data class AnalyticInfo(
    val analyticObjectType: AnalyticObjectType,
    val analyticElementObjectTypes: ObjectTypes?,
    val analyticsAdditionalId: Long?,
    val analyticsAdditionalObjectTypes: ObjectTypes?,
)
