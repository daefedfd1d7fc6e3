/*
 * Turns a link that opened the app into a typed deep-link value, then turns that value into a menu
 * action that carries navigation arguments. parse picks a parser by the first path segment, and
 * goto and routeByEnParam dispatch further on the "action" and then the "en" query parameters.
 * Each parser reads query parameters and converts ids with toLongOrNull. When a required value is
 * missing or not numeric, most parsers return null and record the failure in Crashlytics. Callers
 * pass the parsed value to menuFromDeepLink together with the current user and config; the only
 * shared state is TAG.
 */
package com.teldelor.demo.deeplinks

import android.net.Uri

import androidx.core.os.bundleOf

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagDelegatesList
import com.teldelor.demo.feature.core.flags.FlagExhibitorsList
import com.teldelor.demo.feature.core.flags.FlagProductsList
import com.teldelor.demo.feature.core.flags.FlagSchedule
import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.models.User
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.tools.extension.extendedLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Stateless singleton: every method reads only its arguments, so the methods can be called in any
 * order and from any thread.
 */
@Suppress("unused")
object DeepLinkHelper {
    /**
     * Simple class name, used as the prefix of breadcrumb lines and as the tag for extendedLog.
     */
    private val TAG = DeepLinkHelper::class.java.simpleName

    /**
     * Parses a link that opened the app with the parser its first path segment names:
     * /activate, /goto, /message, /meeting, /session/invite/<token>, /session/hybrid/<uid>, /index.
     */
    fun parse(uri: Uri): DeepLinkParent? = when (uri.pathSegments.firstOrNull()) {
        "activate" -> activate(uri)
        "goto" -> goto(uri)
        "message" -> message(uri)
        "meeting" -> meeting(uri)
        "session" -> if (uri.pathSegments.getOrNull(1) == "hybrid") sessionHybrid(uri) else sessionInvite(uri)
        "index" -> indexQR(uri)
        else -> null
    }

    /**
     * Dispatches on the "action" query parameter: "activate" goes to activateLink and "reset" goes
     * to resetPassword. Any other value, including a missing one, is recorded with that value and
     * yields null. Example: /activate?action=reset&eid=5&activation_code=x gives a DeepLinkReset
     * for event 5.
     */
    fun activate(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("activate($uri)")
        return when (val action = uri.getQueryParameter("action")) {
            "activate" -> activateLink(uri)
            "reset" -> resetPassword(uri)
            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalArgumentException("DeepLink 'activate' missed action: $action"))
                null
            }
        }
    }

    fun activateLink(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: activateLink(uri: $uri)")
        var userId = uri.getQueryParameter("client_id")?.toLongOrNull()
        if (userId == null) {
            userId = uri.getQueryParameter("go")?.let {
                Uri.parse(it)
            }?.getQueryParameter("client_id")?.toLongOrNull()
        }
        val activationCode = uri.getQueryParameter("activation_code")
        val eventId = uri.getQueryParameter("eid")
        val userLogin = uri.getQueryParameter("e")
        // Both eid (numeric) and activation_code are required. A missing or non-numeric eid
        // returns null without recording anything, because the let block never runs; only a
        // missing activation code is recorded.
        return eventId?.toLongOrNull()?.let {
            if (activationCode != null) {
                DeepLinkActivation(it, activationCode, userId, null, userLogin)
            } else {
                FirebaseCrashlytics.getInstance().log("deep link: $uri")
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalArgumentException("DeepLink 'activateLink' missed -> userId: $userId, activationCode: $activationCode"))
                null
            }
        }
    }

    /**
     * Needs both a numeric eid and the "e" login, and returns null silently otherwise. It is only
     * reached from routeByEnParam when en=otp_password.
     */
    private fun openApp(uri: Uri): DeepLinkParent? {
        val eventId = uri.getQueryParameter("eid")
            ?.toLongOrNull()
        val userLogin = uri.getQueryParameter("e")
        return eventId?.let {
            userLogin?.let { userLogin ->
                DeepLinkUserLogin(
                    eventId = it,
                    userLogin = userLogin,
                )
            }
        }
    }

    /**
     * Builds a reset link from eid and activation_code, using the same client_id fallback through
     * "go" as activateLink. The try block turns any exception thrown while parsing into a recorded
     * exception and a null result, so callers never see a throw from here.
     */
    private fun resetPassword(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: resetPassword(uri: $uri)")
        return try {
            var userId = uri.getQueryParameter("client_id")?.toLongOrNull()
            if(userId == null)
                userId = uri.getQueryParameter("go")?.let {
                    Uri.parse(it)
                }?.getQueryParameter("client_id")?.toLongOrNull()

            val activationCode = uri.getQueryParameter("activation_code")
            val token = uri.getQueryParameter("token")
            val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
            // A numeric eid and an activation code are both required; the user id stays optional
            // and is passed as the last argument.
            if (eventId != null && activationCode != null) {
                DeepLinkReset(
                    eventId,
                    activationCode,
                    null,
                    null,
                    null,
                    userId
                )
            } else {
                FirebaseCrashlytics.getInstance().log("deep link: $uri")
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalArgumentException("DeepLink 'resetPassword' missed: userId: $userId, eventId: $eventId, activationCode: $activationCode"))
                null
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Fallback for goto when "action" matches no known value. The "en" parameter then decides:
     * profile events go to toParticipant, organizer meeting events go to meeting, and otp_password
     * goes to openApp. This writes the same "goto(...)" breadcrumb as goto, so a link that reaches
     * this point shows that line twice in the log.
     */
    private fun routeByEnParam(uri: Uri, action: String?): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("goto($uri)")
        val value = uri.getQueryParameter("en")
        return when (value) {
            "send_exhibitor_profile",
            "send_participant_profile" -> toParticipant(uri)
            "rescheduled",
            "meeting_rescheduled_by_organizer",
            "meeting_canceled_by_organizer",
            "approved_initiator",
            "meeting_appointed_by_organizer",
            "meeting_confirmed_by_organizer" -> meeting(uri)
            "otp_password" -> openApp(uri)
            else -> {
                // The error carries both the unmatched action and the en value so the log shows
                // why neither dispatch step matched.
                val err = IllegalArgumentException("DeepLink 'goto' wrong: action $action, en: $value")
                err.extendedLog(TAG, "uri: $uri")
                null
            }
        }
    }

    /**
     * Dispatches on "action". Every meeting-status value goes to the same meeting parser, which
     * only needs eid and show. Unknown actions fall through to routeByEnParam. Example:
     * /goto?action=x&en=otp_password&eid=3&e=a gives DeepLinkUserLogin(3, "a").
     */
    fun goto(uri: Uri): DeepLinkParent? {
        "goto: [$uri]".let {
            FirebaseCrashlytics.getInstance().log("goto($uri)")
        }
        return when (val value = uri.getQueryParameter("action")) {
            "message" -> message(uri)
            "reset" -> resetPassword(uri)
            "confirmed",
            "rescheduled",
            "canceled",
            "pending",
            "meeting_rescheduled_by_organizer",
            "meeting_canceled_by_organizer",
            "incoming",
            "approved_initiator",
            "meeting_appointed_by_organizer",
            "meeting_confirmed_by_organizer",
            "meeting",
            "approved" -> meeting(uri)
            "activate" -> activateLink(uri)
            else -> routeByEnParam(uri = uri, action = value)
        }
    }


    /**
     * Needs eid, e, init_id and token. rec_id is optional and becomes both messageId and receiver,
     * which controls how menuFromDeepLink opens the chat.
     */
    fun message(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: message(uri: $uri)")
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        val userLogin = uri.getQueryParameter("e")
        val sender = uri.getQueryParameter("init_id")?.toLongOrNull()
        val receiver = uri.getQueryParameter("rec_id")?.toLongOrNull()
        val token = uri.getQueryParameter("token")
        // The user id is the text of "go" before the first slash. Example: go=17/chat gives 17,
        // while go=/chat gives an empty first part and so null.
        val userId = uri.getQueryParameter("go")?.split("/")?.firstOrNull()?.toLongOrNull()
        return if (eventId != null && userLogin != null && sender != null && token != null) {
            DeepLinkMessage(
                eventId = eventId, token = token, userLogin = userLogin,
                userId = userId, sender = sender, messageId = receiver,
                receiver = receiver
            )
        } else {
            FirebaseCrashlytics.getInstance().log("deep link: $uri")
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("DeepLink 'message' missed -> eventId: $eventId, userLogin: $userLogin, sender: $sender, receiver: $receiver, token: $token"))
            null
        }
    }

    /**
     * Needs a numeric eid and a numeric "show" meeting id. The initiator and token are optional.
     */
    fun meeting(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: meeting(uri: $uri)")
        val userLogin = uri.getQueryParameter("e")
        // The fallback applies only when "a" is absent. With a=x&account_id=5, "a" wins and the
        // initiator becomes null, not 5.
        val accountId = uri.getQueryParameter("a") ?: uri.getQueryParameter("account_id")
        val initiator = accountId?.toLongOrNull()
        val meeting = uri.getQueryParameter("show")?.toLongOrNull()
        val token = uri.getQueryParameter("token")
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        return if (eventId != null && meeting != null) {
            DeepLinkMeeting(
                eventId = eventId,
                meetingId = meeting,
                initiatorId = initiator,
                token = token,
                userLogin = userLogin
            )
        } else {
            FirebaseCrashlytics.getInstance().log("deep link: $uri")
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("DeepLink 'meeting' missed -> eventId: $eventId, meeting: $meeting"))
            null
        }
    }

    /**
     * The token is the third path segment: /session/invite/abc gives "abc", and /session/invite
     * alone gives null. parse sends every second segment other than "hybrid" here, so
     * /session/foo/abc also yields an invite with "abc".
     */
    fun sessionInvite(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: sessionInvite(uri: $uri)")
        "sessionInvite(uri: $uri)".let {
        }
        return uri.pathSegments.getOrNull(2)?.let { token ->
            DeepLinkInvite(0L, null, 0L, token, null)
        }
    }

    /**
     * Needs the third path segment and a numeric event_id query parameter. Example:
     * /session/hybrid/xyz?event_id=9 gives DeepLinkHybrid(9, "xyz"); without event_id the result
     * is null.
     */
    fun sessionHybrid(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: sessionHybrid(uri: $uri)")
        "sessionHybrid(uri: $uri)".let {
        }
        return uri.pathSegments.getOrNull(2)?.let { slug ->
            uri.getQueryParameter("event_id")?.toLongOrNull()?.let { eventId ->
                DeepLinkHybrid(eventId = eventId, uid = slug)
            }
        }
    }

    /**
     * Builds a Visitor target from eid and account_id, with statistics always enabled. A missing
     * value returns null without logging.
     */
    private fun toParticipant(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: toParticipant(uri: $uri)")
        "toParticipant(uri: $uri)".let {
        }
        val eventId = uri.getQueryParameter("eid")?.toLongOrNull()
        val accountId = uri.getQueryParameter("account_id")?.toLongOrNull()
        return eventId?.let {
            accountId?.let {
                DeepLinkTarget(
                    eventId = eventId,
                    target = TargetType.Visitor,
                    userId = accountId,
                    parent = null,
                    parentId = null,
                    enableStatistics = true
                )
            }
        }
    }

    /**
     * Parses a QR or index link. It needs a numeric id, a numeric event_id and a "target" equal to
     * some TargetType.title. The title match is exact and case-sensitive, so "product" does not
     * match a title "Product". If any of these fails, control reaches the final return null.
     */
    fun indexQR(uri: Uri): DeepLinkParent? {
        FirebaseCrashlytics.getInstance().log("$TAG: indexQR(uri: $uri)")
        "indexQR(uri: $uri)".let {
        }
        val query = uri.queryParameterNames
        "indexQR# query: $query".let {
        }
        uri.getQueryParameter("id")?.toLongOrNull()?.let { id ->
            "indexQR# query: id=$id".let {
            }
            uri.getQueryParameter("event_id")?.toLongOrNull()?.let { eventId ->
                "indexQR# query: event=$eventId".let {
                }
                uri.getQueryParameter("target")?.let { targetName ->
                    "indexQR# query: target=$targetName".let {
                    }
                    val target =
                        TargetType.values().find { targetType -> targetType.title == targetName }
                    if (target != null) {
                        val enableStatistics =
                            uri.getQueryParameter("source")?.lowercase() == "qr"
                        val type = uri.getQueryParameter("type")?.lowercase()
                        // A scan link (source=qr and type=scan) always returns here: a
                        // DeepLinkScanQR when barcode is present, otherwise null. It never falls
                        // through to build a DeepLinkTarget.
                        if (enableStatistics && type == "scan") {
                            return uri.getQueryParameter("barcode")?.let { barcode ->
                                DeepLinkScanQR(eventId = eventId, id = id, barcode = barcode)
                            }
                        }
                        var parent: DeepLinkTarget.ParentType? = null
                        var parentId: Long? = null
                        // Products and content media take their parent from the "parent" and
                        // "parent_id" parameters; an unknown parent name leaves parent null. An
                        // exhibitor is its own parent, with the link id as parentId. Other targets
                        // have no parent.
                        when (target) {
                            TargetType.Product, TargetType.ContentMedia -> {
                                val parentName = uri.getQueryParameter("parent")
                                parent = parentName?.let { name ->
                                    DeepLinkTarget.ParentType.values()
                                        .find { it.title == name }
                                }
                                parentId = uri.getQueryParameter("parent_id")?.toLongOrNull()
                            }
                            TargetType.Exhibitor -> {
                                parent = DeepLinkTarget.ParentType.Exhibitor
                                parentId = id
                            }
                            else -> {}
                        }
                        "indexQR# query: parent=$parent".let {
                        }
                        "indexQR# query: parent_id=$parentId".let {
                        }
                        return DeepLinkTarget(
                            eventId = eventId,
                            target = target,
                            userId = id,
                            parent = parent,
                            parentId = parentId,
                            enableStatistics = enableStatistics
                        )
                    }
                }
            }
        }
        return null
    }

    /**
     * Second step after parsing. It maps the link to the config menu item that shows it and adds
     * the navigation arguments to that item's bundle. It returns null when the link needs no
     * screen (activation, reset, login) or when the config lacks the matching menu item.
     */
    fun menuFromDeepLink(user: User?, config: Config?, deepLink: DeepLinkParent): MenuActionContainer? {
        "deeplink: $deepLink".let {
        }
        return when (deepLink) {
            is DeepLinkActivation -> null
            is DeepLinkInvite -> if (user != null) {
                (config?.appMenuSchedule ?: config?.appMenuTeamSchedule)?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        navData.bundle.putAll(
                            FlagSchedule.bundleForShowMeeting(
                                deepLink.meetingId
                            )
                        )
                    }
                }
            } else {
                null
            }
            is DeepLinkMeeting -> {
                (config?.appMenuSchedule ?: config?.appMenuTeamSchedule)?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        navData.bundle.putAll(FlagSchedule.bundleForShowMeeting(deepLink.meetingId))
                    }
                }
            }
            is DeepLinkTarget -> {
                // Analytics are sent before the menu lookup, so they go out even when no menu item
                // exists and the result is null.
                if (deepLink.enableStatistics) {
                    AppDelegate.instance.analyticManager.sendAnalytics(deepLink.analyticDataScan)
                }
                // Products and exhibitors open their own lists. Content media opens the list of
                // its parent, and a Session or missing parent gives null. Visitors open the
                // participant list.
                when (deepLink.target) {
                    TargetType.Product -> {
                        config?.appMenuProducts?.let { menuItem ->
                            MenuActionContainer(menuItem).apply {
                                navData.bundle.putAll(
                                    FlagProductsList.bundleForProductDeeplink(
                                        deepLink
                                    )
                                )
                            }
                        }
                    }
                    TargetType.Exhibitor -> {
                        config?.appMenuExhibitors?.let { menuItem ->
                            MenuActionContainer(menuItem).apply {
                                navData.bundle.putAll(
                                    FlagExhibitorsList.bundleForExhibitorDeeplink(
                                        deepLink
                                    )
                                )
                            }
                        }
                    }
                    TargetType.ContentMedia -> {
                        when (deepLink.parent) {
                            DeepLinkTarget.ParentType.Product -> {
                                config?.appMenuProducts?.let { menuItem ->
                                    MenuActionContainer(menuItem).apply {
                                        navData.bundle.putAll(
                                            FlagProductsList.bundleForProductDeeplink(
                                                deepLink
                                            )
                                        )
                                    }
                                }
                            }
                            DeepLinkTarget.ParentType.Exhibitor -> {
                                config?.appMenuExhibitors?.let { menuItem ->
                                    MenuActionContainer(menuItem).apply {
                                        navData.bundle.putAll(
                                            FlagExhibitorsList.bundleForExhibitorDeeplink(
                                                deepLink
                                            )
                                        )
                                    }
                                }
                            }
                            DeepLinkTarget.ParentType.Session -> {
                                /* Not found */
                                null
                            }
                            else -> {
                                /* Not found */
                                null
                            }
                        }
                    }
                    TargetType.Visitor -> {
                        config?.appMenuParticipants?.let { menuItem ->
                            MenuActionContainer(menuItem).apply {
                                navData.bundle.putAll(
                                    FlagDelegatesList.bundleForShowProfile(
                                        deepLink
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is DeepLinkHybrid -> {
                // A hybrid link opens the sessions menu, and the bundle selects the session by its
                // uid.
                config?.appMenuSessions?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        navData.bundle.putAll(
                            SessionPagerFragment.bundleForHybridSessionByUid(
                                deepLink
                            )
                        )
                    }
                }
            }
            is DeepLinkScanQR -> {
                // A scan link only opens the scanner menu; its event, id and barcode are not put
                // into the bundle.
                config?.appMenuScanQR?.let { menuItem ->
                    MenuActionContainer(menuItem)
                }
            }
            is DeepLinkReset -> null
            is DeepLinkUserLogin -> null
            is DeepLinkMessage -> {
                // Without a messages menu item in the config, a message link produces no action.
                config?.appMenuMessages?.let { menuItem ->
                    MenuActionContainer(menuItem).apply {
                        // When a messageId is present the chat of that id (as text) opens. Otherwise
                        // the chat opens with the sender as receiver. Because messageId holds
                        // rec_id, this depends on whether rec_id was given.
                        navData.bundle.putAll(deepLink.messageId?.let { messageId ->
                            bundleOf(WsChatListFragment.ARG_MESSAGE to messageId.toString())
                        } ?: bundleOf(WsChatListFragment.ARG_RECEIVER to deepLink.sender))
                    }
                }
            }
        }
    }
}
