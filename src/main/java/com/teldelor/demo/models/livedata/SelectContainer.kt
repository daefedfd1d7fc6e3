package com.teldelor.demo.models.livedata

/**
 * An item of a selectable list; colorTime marks the colours it was made with.
 */
data class SelectContainer<T>(
    val data: T,
    val select: Boolean,
    val colorTime: Long,
)
