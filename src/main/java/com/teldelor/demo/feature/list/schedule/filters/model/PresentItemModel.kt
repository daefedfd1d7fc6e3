package com.teldelor.demo.feature.list.schedule.filters.model

import com.teldelor.demo.feature.list.core.EqualsInterface

/**
 * An activity kind in the schedule filters, by its index in the filter list.
 */
data class PresentItemModel(
    val id: Int,
    val title: String,
    val color: Int,
    val isChecked: Boolean,
) : EqualsInterface {

    /**
     * A null field is unchanged.
     */
    data class Payload(val title: String?, val color: Int?, val isChecked: Boolean?)

    override fun isEqualItem(other: Any?) = other is PresentItemModel && other.id == id

    override fun isEqualContent(other: Any?) = other == this

    override fun payloadBy(other: EqualsInterface?) = (other as? PresentItemModel)?.let {
        Payload(
            title.takeIf { t -> t != it.title },
            color.takeIf { c -> c != it.color },
            isChecked.takeIf { c -> c != it.isChecked }
        )
    } ?: Payload(title, color, isChecked)
}
