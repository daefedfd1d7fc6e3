package com.teldelor.demo.main

import com.teldelor.demo.tools.db.entity.helpers.Account as AccountModel

/**
 * What the main screen opens for a tapped notification besides a menu.
 */
sealed class ActionFromNotification {
    /** A notification's link, opened through LocalLinkFabric with its statistics id. */
    class OpenLink(val link: String, val statId: Int?) : ActionFromNotification()

    /** An account's profile. */
    class Account(val account: AccountModel) : ActionFromNotification()

    /** A meeting, shown by the schedule. */
    class Meeting : ActionFromNotification()
}
