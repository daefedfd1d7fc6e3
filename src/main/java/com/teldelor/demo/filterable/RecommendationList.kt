/*
 * Returns the recommendation source list, recomputing every item's interaction flags when colors
 * need updating, from the current user, config permissions and scanned ids.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import kotlinx.coroutines.withContext

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.recommendationList(updateColors: Boolean, config: Config?) : List<FilterItemWrapper<T>>? {
    val recommendations = this.recommendationSourceList
    if (updateColors) {
        val colorTime = this.colorLastTime
        val user = AppDelegate.instance.user
        val userAccountId = user?.accountId
        val permissions = config?.userPermissions
        val scanned = this.scannedListSource
        val enableConnection = this.configSource?.isEnableConnection ?: false
        // Elvis binds tighter than &&, so messaging is on only when the config enables it and the
        // user has chats enabled; a null config or user gives false.
        val enableMessage = this.configSource?.isEnableMessaging ?: false && (user?.userMemberChatsEnabled?:false)
        val enableMeeting = user?.userMemberMeetingsEnabled?:false
        val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
        return withContext(this.contextDefault) {this@recommendationList.recommendationItems(recommendations, scanned, enableConnection, enableMessage, enableMeeting, userAccountId, permissions, exhibitorId, colorTime)}
    }
    // Without a color update the source list is returned as is, and it may be null.
    return recommendations
}
