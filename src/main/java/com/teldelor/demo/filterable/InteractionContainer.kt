/*
 * Decides which of three interactions (favorite, message, meeting) the current user may use on an
 * account, from the user, config, an id list and the account. fromParams computes each flag, and
 * enableInteraction is true when any one is set.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

data class InteractionContainer(
    val favorite: Boolean = false,
    val message: Boolean = false,
    val meeting: Boolean = false,
){
    val enableInteraction = favorite || message || meeting

    companion object{
        fun fromParams(user: UserAccount?, config: Config?, excluded: List<Long>, item: Account?): InteractionContainer{
            val currentUser = user?.account
            val permissionItems = config?.userPermissions
            // An id in excluded counts as favorite, which relaxes the permission checks for
            // messaging and meeting; a null item never matches.
            val isFavorite = excluded.contains(item?.id)
            // Every flag requires this, so with no user all are false, while a null item counts as
            // not own.
            val isNotOwnAccount = currentUser != null && (item == null || item.accountId != currentUser.id)
            val favoriteEnable = isNotOwnAccount && config?.isEnableConnection == true

            val messagingEnable = isNotOwnAccount &&
                    currentUser?.memberChatsAllowed == true &&
                    config?.isEnableMessaging == true &&
                    item?.personalMessageEnable == true &&
                    (isFavorite || item?.isEnableSendMessage(permissionItems) == true)

            val exhibitorId = user?.exhibitor?.id
            val meetingEnable = isNotOwnAccount &&
                    (exhibitorId == null || exhibitorId != item?.exhibitorId) &&
                    currentUser?.memberMeetingsAllowed == true &&
                    item?.personalMessageEnable ?: true &&
                    (isFavorite || item?.isEnableMeeting(permissionItems) == true)

            return InteractionContainer(
                favoriteEnable,
                messagingEnable,
                meetingEnable,
            )
        }
    }
}
