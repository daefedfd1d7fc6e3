package com.teldelor.demo.feature.list.schedule.filters.model

import com.teldelor.demo.feature.list.core.EqualsInterface

/**
 * A group header of the schedule filters (0 required, 1 optional) and whether it is expanded.
 */
data class PresentGroupModel(
    val id: Int,
    val title: String,
    val isExpanded: Boolean,
) : EqualsInterface {

    /**
     * A null field is unchanged.
     */
    data class Payload(val title: String?, val isExpanded: Boolean?)

    override fun isEqualItem(other: Any?) = other is PresentGroupModel && other.id == id

    override fun isEqualContent(other: Any?) = other == this

    override fun payloadBy(other: EqualsInterface?) = (other as? PresentGroupModel)?.let {
        Payload(title.takeIf { t -> t != it.title }, isExpanded.takeIf { e -> e != it.isExpanded })
    } ?: Payload(title, isExpanded)
}
