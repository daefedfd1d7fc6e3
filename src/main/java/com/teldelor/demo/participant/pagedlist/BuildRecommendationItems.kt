package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Maps each source item to a copy carrying the given color time and its interaction container.
 *
 * @param source Source list of items to process
 * @param excludeList IDs of excluded accounts
 * @param enableConnectionGlobal Whether connections are enabled
 * @param enableMessageGlobal Whether messaging is enabled
 * @param enableMeetingGlobal Whether meetings are enabled
 * @param userAccountId Current user's account ID
 * @param permissions User permissions list
 * @param userExhibitorId Current user's exhibitor ID
 * @param colorTime Color timestamp
 * @return Mapped list with proper interaction containers
 */
internal fun buildRecommendationItems(
    source: List<FilterItemWrapper<Account>>?,
    excludeList: List<Long>,
    enableConnectionGlobal: Boolean,
    enableMessageGlobal: Boolean,
    enableMeetingGlobal: Boolean,
    userAccountId: Long?,
    permissions: List<PermissionItem>?,
    userExhibitorId: Long?,
    colorTime: Long
): List<FilterItemWrapper<Account>>? {
    return source?.map {
        // An item counts as excluded when its id is in excludeList, e.g. excludeList [5] marks
        // only the item with id 5.
        val excluded = excludeList.contains(it.item.id)
        val builtContainer = FilterItemWrapper.getInteractionContainer(
            item = it.item,
            isScanned = excluded,
            enableConnection = enableConnectionGlobal,
            enableChat = enableMessageGlobal,
            enableMeeting = enableMeetingGlobal,
            userId = userAccountId,
            userPermissions = permissions,
            exhibitorId = userExhibitorId
        )
        // Every item gets the same colorTime, and the result holds copies, so source stays
        // unchanged. A null source returns null.
        it.copy(
            colorLastTime = colorTime,
            enableInteraction = builtContainer
        )
    }
}
