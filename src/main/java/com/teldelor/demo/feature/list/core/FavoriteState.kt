package com.teldelor.demo.feature.list.core

/**
 * The star of a row: favourite or not, a change in progress, whether the schedule entry may not be
 * removed, and whether a session is in the basket.
 */
data class FavoriteState(
    val isFavorite: Boolean,
    val inProgress: Boolean,
    val isDisableRemoveSchedule: Boolean = false,
    val inBasket: Boolean = false
)
