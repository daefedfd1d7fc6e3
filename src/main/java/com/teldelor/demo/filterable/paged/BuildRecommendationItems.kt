/*
 * Rebuilds each recommendation wrapper with the model's colorLastTime, the app-wide placeholder
 * flag and an interaction container. That container is computed from the user's connection,
 * messaging and meeting flags, their permissions and ids, and whether the item's id is in the
 * scanned list.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun <T : FavoriteInterface> buildRecommendationItems(
	model: PagedListViewModel<T>,
	config: Config?,
	source: List<FilterItemWrapper<T>>?,
): List<FilterItemWrapper<T>>? {
	val list = model.scannedListSource
	val user = AppDelegate.instance.user
	val accountForCheckId = user?.accountId
	val permissions = config?.userPermissions
	val configSource = model.configSource
	val canConnect = configSource?.isEnableConnection == true
	// Messaging needs both the config source and the user to enable it, so a null config source or
	// user gives false.
	val canMessage = configSource?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
	val canMeet = user?.userMemberMeetingsEnabled == true
	val exhibitorForCheckId = user?.account?.exhibitor?.exhibitor?.id
	val showPlaceholders = AppDelegate.instance.config?.showImagePlaceholders == true
	val colorLastTime = model.colorLastTime
	// A null source yields null; otherwise each wrapper is copied rather than changed in place.
	return source?.map {
		val isScanned = list.contains((it.item as FavoriteInterface).id)
		it.copy(
			colorLastTime = colorLastTime,
			showPlaceholder = showPlaceholders,
			enableInteraction = FilterItemWrapper.getInteractionContainer(it.item, isScanned, canConnect, canMessage, canMeet, accountForCheckId, permissions, exhibitorForCheckId)
		)
	}
}
