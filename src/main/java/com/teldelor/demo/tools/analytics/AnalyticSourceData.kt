package com.teldelor.demo.tools.analytics

/**
 * One action on one object, as handed to AnalyticManager.sendAnalytics.
 */
data class AnalyticSourceData(
    val action: AnalyticAction,
    val objectType: AnalyticObjectType,
    val elementId: String,
    val objectTypes: ObjectTypes? = null,
    val additionalId: String? = null,
    val additionalObjectTypes: ObjectTypes? = null,
)
