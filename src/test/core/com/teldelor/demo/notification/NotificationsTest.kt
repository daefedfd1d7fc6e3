/*
 * Drives the app's notifications in Robolectric after a real sign-in. It covers the list screen,
 * its per-row popup actions and its search, and it hands pushes straight to
 * PushNotificationService, then checks the result both on screen and in the Room table
 * user_notifications. The helpers query that table with raw SQL through Room's open helper, so the
 * checks read what the app stored rather than what it drew. The app finishes its work
 * asynchronously, so each check comes after a loop that calls AppHost.settle up to 20 times until
 * the expected row or notification appears, and only then asserts.
 */
package com.teldelor.demo.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.firebase.messaging.RemoteMessage
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import android.widget.TextView

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppJobTest() {
    /**
     * Applies each step string in order and carries forward the activity that AppHost.settle
     * returns, so that a step which opens a new screen makes the later steps act on that screen.
     * With no steps, start is returned unchanged.
     */
    private fun steps(start: Activity, vararg steps: String): Activity =
        steps.fold(start) { activity, step -> AppHost.act(activity, step); AppHost.settle(activity) }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst always succeeds before getLong reads
     * the count.
     */
    private fun unread(): Long = AppDelegate.instance.dbRoom.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM user_notifications WHERE isRead = 0").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun theListShowsTheSyncedNotificationAndMarksAllRead() {
        val list = steps(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back", "tap Notifications")
        val screen = AppHost.screen(list)
        // The fixture starts with exactly two unread rows. The screen text is the failure message,
        // so a failing run prints what was drawn.
        assertTrue(screen, "Welcome to Demo Expo 2030" in screen && unread() == 2L)
        // The list's overflow menu: "Mark all as read".
        list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.notification_action_mark_all_read))
        // Marking all as read happens asynchronously, so the loop settles until no unread row
        // remains or 20 rounds pass. If the count never reaches 0, the assertion below fails.
        repeat(20) { if (unread() > 0) AppHost.settle(list) }
        assertEquals(0L, unread())
    }

    /**
     * Flattens the view tree depth-first in pre-order: the view itself, then each child's subtree
     * in index order. A group holding A and B, where A holds C, gives [group, A, C, B]. A view
     * that is not a group gives a one-element list.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The row's menu button opens the notification's actions; the user takes [action]. */
    private fun rowAction(list: Activity, title: String, action: String): Activity {
        // Matches the title text exactly. If no row has that title, first throws here.
        var row: View? = views(list.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == title }
        // Climbs from the title label to the first ancestor that contains a notification_menu
        // button, which is the row. If the climb leaves the tree, row becomes null and the !!
        // below throws.
        while (row != null && row.findViewById<View>(R.id.notification_menu) == null) row = row.parent as? View
        row!!.findViewById<View>(R.id.notification_menu)!!.performClick()
        AppHost.settle(list)
        // The row's actions appear in a popup window outside the activity's view hierarchy, so the
        // popup is reached through the application shadow's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        var entry: View? = views(popup).filterIsInstance<TextView>().first { it.text.toString() == action }
        // The label itself may not be clickable, so the loop climbs to the nearest clickable
        // ancestor, which handles the tap.
        while (entry != null && !entry.isClickable) entry = entry.parent as? View
        entry!!.performClick()
        // Returns the activity after settling, which may be a screen that the action opened.
        return AppHost.settle(list)
    }

    @Test
    fun aSessionNotificationsActionOpensThatSession() {
        val list = steps(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back", "tap Notifications")
        // The session's row offers "Show in schedule", and the activity that results must be that
        // session's profile.
        val profile = rowAction(list, "Logistics after 2030 starts soon", "Show in schedule")
        assertTrue(AppHost.screen(profile), profile is SessionProfileActivity && "Logistics after 2030" in AppHost.screen(profile))
    }

    @Test
    fun aPushIsStoredAndShownAndANewTokenIsSent() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // What the device's messaging service hands to the app's service.
        val service = Robolectric.setupService(PushNotificationService::class.java)
        // The uuid in this payload is the key that the stored-row check below looks up.
        service.onMessageReceived(RemoteMessage.Builder("1@fcm.example").setData(mapOf(
            "id" to "9002", "uuid" to "n-9002", "action_type" to "system", "receiver" to "1001",
            "title" to "Hall B is open", "message" to "Walk through from Hall A.",
        )).build())
        // The shadow keeps every notification posted to the manager, so the test can read their
        // titles.
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // A notification without a title reads as the text "null" through Kotlin's nullable
        // toString, so it never matches a real title.
        fun shown() = manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        repeat(20) { if ("Hall B is open" !in shown()) AppHost.settle(main) }
        val stored = AppDelegate.instance.dbRoom.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM user_notifications WHERE uuid = 'n-9002'").use { it.moveToFirst(); it.getLong(0) }
        // Requires both the system notification and exactly one stored row for the uuid.
        assertTrue(shown().toString(), "Hall B is open" in shown() && stored == 1L)

        service.onNewToken("token-of-this-device")
        // Registering the token happens asynchronously, so the loop settles until the stub server
        // has received a pushToken request.
        repeat(20) { if (server.store().posted("pushToken").isEmpty()) AppHost.settle(main) }
        // Checks the last posted pushToken request, so earlier registrations do not hide a wrong
        // value.
        assertEquals("token-of-this-device", server.store().posted("pushToken").last()["push_token"])
    }

    /** What the device's messaging service hands to the app's service; waits until the app has stored it and redrawn its menu's count. */
    private fun push(activity: Activity, id: String, type: String, title: String, message: String, info: String? = null) {
        // Each call gets a fresh service from setupService. When info is null, listOfNotNull
        // yields an empty list, so the data map gets no info key at all.
        Robolectric.setupService(PushNotificationService::class.java).onMessageReceived(RemoteMessage.Builder("1@fcm.example")
            .setData(mapOf("id" to id, "uuid" to "n-$id", "action_type" to type, "receiver" to "1001", "title" to title, "message" to message)
                + listOfNotNull(info?.let { "info" to it }))
            .build())
        // Waits, for up to 20 rounds, until a row with this id is stored.
        repeat(20) { if (stored(id) == 0L) AppHost.settle(activity) }
        // A stored row alone does not mean the screen has caught up, so one more round lets the UI
        // react to it.
        AppHost.settle(activity)
    }

    /**
     * The id is placed into the SQL as written, so callers pass digit strings such as 9003.
     */
    private fun stored(id: String): Long = AppDelegate.instance.dbRoom.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM user_notifications WHERE id = $id").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun theSearchKeepsOnlyTheMatchingNotifications() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The push comes before the list opens, so the list holds two notifications.
        push(main, "9003", "system", "Hall B is open", "Walk through from Hall A.")
        val list = steps(main, "back", "tap Notifications")
        val both = AppHost.screen(list)
        assertTrue(both, "Welcome to Demo Expo 2030" in both && "Hall B is open" in both)
        // The search action of the list's toolbar: the user opens it and types.
        val menu = list.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val search = menu.findItem(R.id.notification_action_search)
        // The failure message lists every menu title, so a missing search item shows what the
        // toolbar holds instead. The check is also false when findItem returns null.
        assertTrue("search action: $search in ${(0 until menu.size()).map { menu.getItem(it).title }}", search?.isVisible == true)
        // Expands the search action, as a user's tap would, before the query is typed into its
        // text field.
        search.expandActionView()
        (search.actionView as SearchView).findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!.text = "doors"
        // The query matches the welcome notification but not the pushed one, so only the pushed
        // one should drop out.
        val found = AppHost.screen(AppHost.settle(list))
        assertTrue(found, "Welcome to Demo Expo 2030" in found && "Hall B is open" !in found)
    }

    @Test
    fun tappingAChatPushOpensThatChat() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Carla's message: the push names the chat as Anna knows it, by Carla's account.
        push(main, "9020", "message", "Carla Mendes", "See you at the keynote", info = "1003")
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Returns the first posted notification with this title, or null while the app has not yet
        // posted it.
        fun shown() = manager.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Carla Mendes" }
        repeat(20) { if (shown() == null) AppHost.settle(main) }
        // The user taps it: the app starts from its launcher, which hands the chat to the main screen's chat list.
        shown()!!.contentIntent.send()
        var now = AppHost.settle(main)
        // The launch can pass through more than one activity, so up to 5 more settles follow
        // whichever activity each settle returns.
        repeat(5) { if (now !is MessagesListActivity) now = AppHost.settle(now) }
        // The chat's earlier message must be on screen, which shows that the chat named by info
        // opened.
        assertTrue(AppHost.screen(now), now is MessagesListActivity && "Welcome to the keynote crew" in AppHost.screen(now))
    }

    /**
     * If no row has this id, moveToFirst returns false and getLong throws, so a missing row fails
     * loudly instead of reading as unread.
     */
    private fun isRead(id: Long): Long = AppDelegate.instance.dbRoom.openHelper.readableDatabase
        .query("SELECT isRead FROM user_notifications WHERE id = $id").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun swipingAPushAwayMarksThatNotificationRead() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The server pushes its notification 9010, one of Anna's two unread ones (9001 is the other).
        push(main, "9010", "system", "Logistics after 2030 starts soon", "Take your seat in Room 2.")
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun shown() = manager.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Logistics after 2030 starts soon" }
        repeat(20) { if (shown() == null) AppHost.settle(main) }
        // The user swipes it away: the device sends the notification's delete intent.
        shown()!!.deleteIntent.send()
        // The read state changes only after the server's reply, so the loop settles until row 9010
        // reads 1.
        repeat(20) { if (isRead(9010) == 0L) AppHost.settle(main) }
        // The server took it (the app marks it only on the server's yes), and only that one is read.
        assertEquals(listOf(1L, 0L), listOf(isRead(9010), isRead(9001)))
    }

    @Test
    fun theRowsMarkAsReadMarksOnlyThatNotificationRead() {
        val list = steps(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back", "tap Notifications")
        // Takes the "Mark as read" action on a single row, the welcome notification.
        rowAction(list, "Welcome to Demo Expo 2030", "Mark as read")
        repeat(20) { if (isRead(9001) == 0L) AppHost.settle(list) }
        // Row 9001 must become read while 9010 stays unread, so the action touches only its own
        // row.
        assertEquals(listOf(1L, 0L), listOf(isRead(9001), isRead(9010)))
    }
}
