/*
 * Picks the menu entry to open after an account change by returning the first non-null result
 * among a deeplink, the pending notification targets and a start item chosen from the given list.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface

// Deeplink first, then the notification target, then the configured start item.
internal suspend fun MainViewModel.resolveAccountMenu(menuItems: List<ApplicationMenuInterface>?): MenuActionContainer? {
    val fromDeeplink = fromDeeplink()
    if(fromDeeplink != null) {
        return fromDeeplink
    }
    val messageId = meetingFromNotification
    val ratingId = meetingIdRatingFromNotification
    val chatMessageId = chatMessageFromNotification
    val personId = personFromNotification
    val sessionId = sessionFromNotification
    val fromNotification = fromNotification(messageId, ratingId, chatMessageId, personId, sessionId)
    // The start item is tried only when both earlier sources return null, and the function returns
    // null if it does too.
    return fromNotification ?: menuStartSelected(menuItems, paramMenuToSelect, paramMenuTypeToSelect)
}
