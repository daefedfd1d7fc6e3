/*
 * Chooses the menu entry to open when a config is applied, using the same order and inputs as the
 * account-change path.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface

// Deeplink first, then the notification target, then the configured start item.
internal suspend fun MainViewModel.resolveInitialMenu(menuItems: List<ApplicationMenuInterface>?): MenuActionContainer? {
    val fromDeeplink = fromDeeplink()
    if(fromDeeplink != null) {
        return fromDeeplink
    }
    val messageId = meetingFromNotification
    val ratingId = meetingIdRatingFromNotification
    val chatMessageId = chatMessageFromNotification
    val personId = personFromNotification
    val sessionId = sessionFromNotification
    // The five notification fields are copied into locals and passed together, so one call decides
    // among all notification targets.
    val fromNotification = fromNotification(messageId, ratingId, chatMessageId, personId, sessionId)
    // Returns null only if the deeplink, the notification targets and the start selection all give
    // nothing.
    return fromNotification ?: menuStartSelected(menuItems, paramMenuToSelect, paramMenuTypeToSelect)
}
