package com.teldelor.demo.filterable

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorIdInterface
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage

/**
 * A list row: the item with what its holder shows besides it (colour time, image placeholder,
 * the actions the user may take on it, sponsor order). itemParameter is the rank a search gave it.
 */
data class FilterItemWrapper<T>(
    val item: T,
    val colorLastTime: Long = 0L,
    val showPlaceholder: Boolean = false,
    val enableInteraction: InteractionContainer = InteractionContainer(),
    val order: Int? = null,
) {
    var itemParameter: Int = 0

    companion object {
        /**
         * Favourite needs connections on; message and meeting need them on for the user and the
         * item either scanned or let through by the permissions. Nothing is offered on the user's
         * own account, and no meeting with the user's own exhibitor. Items without permission
         * parameters (sessions, products …) can only be favourites.
         */
        fun getInteractionContainer(
            item: Any?,
            isScanned: Boolean,
            enableConnection: Boolean,
            enableChat: Boolean,
            enableMeeting: Boolean,
            userId: Long?,
            userPermissions: List<PermissionItem>?,
            exhibitorId: Long?,
        ): InteractionContainer {
            val target = item as? PermissionParametersInterface ?: return InteractionContainer(favorite = true)
            if (userId != null && target.id == userId) return InteractionContainer()
            val ownExhibitor = exhibitorId != null && exhibitorId == (item as? ExhibitorIdInterface)?.exhibitorId
            return InteractionContainer(
                favorite = enableConnection,
                message = enableChat && (isScanned || target.isEnableSendMessage(userPermissions)),
                meeting = enableMeeting && !ownExhibitor && (isScanned || target.isEnableMeeting(userPermissions)),
            )
        }

        fun <T> getWrapper(
            item: T,
            isScanned: Boolean,
            enableConnection: Boolean,
            enableChat: Boolean,
            enableMeeting: Boolean,
            userId: Long?,
            userPermissions: List<PermissionItem>?,
            exhibitorId: Long?,
            colorLastTime: Long,
            showPlaceholder: Boolean,
        ) = FilterItemWrapper(
            item,
            colorLastTime,
            showPlaceholder,
            getInteractionContainer(item, isScanned, enableConnection, enableChat, enableMeeting, userId, userPermissions, exhibitorId),
        )
    }
}

