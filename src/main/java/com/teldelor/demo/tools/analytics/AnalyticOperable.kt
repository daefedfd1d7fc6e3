/*
 * Lets an object describe itself for analytics: its type and id, plus optional object types and an
 * extra id with its type.
 */
package com.teldelor.demo.tools.analytics

/**
 * An object whose views and actions are recorded.
 */
interface AnalyticOperable {
    val analyticDescriptionData: AnalyticOperableData
}

data class AnalyticOperableData(
    val objectType: AnalyticObjectType,
    val elementId: String,
    val elementObjectTypes: ObjectTypes? = null,
    val additionalId: String? = null,
    val additionalObjectTypes: ObjectTypes? = null,
    val additionalType: String? = null,
)
