/*
 * Produces a new list, in the same order, in which every wrapped item is copied with one shared
 * colorLastTime and an interaction container recomputed from the global toggles and user context.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * An item counts as excluded when its item.id appears in excludedList, checked by a linear scan
 * per item. Every other argument goes unchanged to each getInteractionContainer call. An empty
 * sourceItemsList yields an empty list.
 */
private fun <T : FavoriteInterface> prepareDataResult(
    sourceItemsList: List<FilterItemWrapper<T>>,
    excludedList: List<Long>,
    enableConnectionGlobal: Boolean,
    enableMessageGlobal: Boolean,
    enableMeetingGlobal: Boolean,
    userAccountId: Long?,
    permissions: List<PermissionItem>?,
    userExhibitorId: Long?,
    colorTime: Long
) = sourceItemsList.map { model ->
    model.copy(
        colorLastTime = colorTime,
        enableInteraction =
        FilterItemWrapper.getInteractionContainer(
            model.item,
            excludedList.contains(model.item.id),
            enableConnectionGlobal,
            enableMessageGlobal,
            enableMeetingGlobal,
            userAccountId,
            permissions,
            userExhibitorId
        )
    )
}
