/*
 * Wraps each item with its scanned state and interaction switches for the current user. The
 * switches come from the config passed in and the signed-in account. They are computed once per
 * call and shared by every item.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal class PagedListViewModelItemWrappers<T : FavoriteInterface>(
    private val config: Config?,
    private val list: MutableList<T>,
    private val scannedList: MutableList<Long>,
    private val colorLastTime: Long
) {
    operator fun invoke(): MutableList<FilterItemWrapper<T>> {
        val account = AppDelegate.instance.user
        val permissions = config?.userPermissions
        // A null config makes connection and messaging false.
        val connectionGlobal = config?.isEnableConnection == true
        val messageGlobal =
            config?.isEnableMessaging == true && account?.userMemberChatsEnabled == true
        val meetingGlobal = account?.userMemberMeetingsEnabled == true
        val exhibitorId = account?.account?.exhibitor?.exhibitor?.id
        // The placeholder flag is read from the application-wide config, not from the config
        // passed in.
        val showPlaceholder = AppDelegate.instance.config?.showImagePlaceholders == true

        return list.map {
            FilterItemWrapper.getWrapper(
                item = it,
                isScanned = scannedList.contains(it.id),
                enableConnection = connectionGlobal,
                enableChat = messageGlobal,
                enableMeeting = meetingGlobal,
                userId = account?.accountId,
                userPermissions = permissions,
                exhibitorId = exhibitorId,
                colorLastTime = colorLastTime,
                showPlaceholder = showPlaceholder
            )
        }.toMutableList()
    }
}
