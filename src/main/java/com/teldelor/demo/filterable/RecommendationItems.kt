/*
 * Builds new recommendation wrappers through copy, each with freshly computed interaction flags
 * and the given color timestamp.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun<T : FavoriteInterface> FilterableViewModel<T>.recommendationItems(source: List<FilterItemWrapper<T>>?, excludeList: List<Long>, enableConnectionGlobal: Boolean,
                                                  enableMessageGlobal: Boolean, enableMeetingGlobal: Boolean, userAccountId: Long?,
                                                  permissions: List<PermissionItem>?, userExhibitorId: Long?, colorTime: Long) : List<FilterItemWrapper<T>>? {
    // A null source yields null and an empty source an empty list; order and size stay one-to-one
    // with the source.
    return source?.map { itemWrapper ->
        val scanned = excludeList.contains((itemWrapper.item as FavoriteInterface).id)
        itemWrapper.copy(
            enableInteraction = FilterItemWrapper.getInteractionContainer(itemWrapper.item,
                scanned,
                enableConnectionGlobal,
                enableMessageGlobal,
                enableMeetingGlobal,
                userAccountId,
                permissions,
                userExhibitorId),
            colorLastTime = colorTime)
    }
}
