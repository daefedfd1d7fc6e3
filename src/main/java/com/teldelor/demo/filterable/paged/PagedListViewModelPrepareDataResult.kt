/*
 * Refreshes already wrapped items for new settings without wrapping them again. Each wrapper is
 * copied with a new color time, a new placeholder flag and a rebuilt interaction container, and
 * all its other fields are kept. The output keeps the size and order of sourceItemsList.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal class PagedListViewModelPrepareDataResult<T : FavoriteInterface>(
    private val sourceItemsList: List<FilterItemWrapper<T>>,
    private val excludeList: List<Long>,
    private val enableConnectionGlobal: Boolean,
    private val enableMessageGlobal: Boolean,
    private val enableMeetingGlobal: Boolean,
    private val userAccountId: Long?,
    private val permissions: List<PermissionItem>?,
    private val userExhibitorId: Long?,
    private val colorTime: Long,
    private val showPlaceholder: Boolean
) {
    /**
     * excludeList serves as the scanned list: an item whose id it contains is treated as scanned
     * when its interactions are rebuilt.
     */
    operator fun invoke(): List<FilterItemWrapper<T>> = sourceItemsList.map { model ->
        val wrapper = model.copy(
            colorLastTime = colorTime,
            showPlaceholder = showPlaceholder,
            enableInteraction = FilterItemWrapper.getInteractionContainer(
                item = model.item,
                isScanned = excludeList.contains(model.item.id),
                enableConnection = enableConnectionGlobal,
                enableChat = enableMessageGlobal,
                enableMeeting = enableMeetingGlobal,
                userId = userAccountId,
                userPermissions = permissions,
                exhibitorId = userExhibitorId
            )
        )
        wrapper
    }
}
