package com.teldelor.demo.participant

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.notification.PushNotificationService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExhibitorLinkTest : AppJobTest() {
    @Test
    fun aPushedLinkOpensTheExhibitorNamedByItsSlug() {
        // Greenleaf Energy's account is known to the server by its slug.
        serveChangedData { it.replace("\"firstName\": \"Greenleaf Energy\",", "\"firstName\": \"Greenleaf Energy\", \"slug\": \"greenleaf-energy\",") }
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        Robolectric.setupService(PushNotificationService::class.java).onMessageReceived(RemoteMessage.Builder("1@fcm.example")
            .setData(mapOf("id" to "9030", "uuid" to "n-9030", "action_type" to "system", "receiver" to "1002",
                "title" to "Meet Greenleaf", "message" to "New storage line at C20", "action_url" to "/exhibitor/greenleaf-energy"))
            .build())
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun shown() = manager.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Meet Greenleaf" }
        repeat(20) { if (shown() == null) AppHost.settle(main) }
        // The user taps the push.
        shown()!!.contentIntent.send()
        var now = AppHost.settle(main)
        repeat(5) { if (now !is ExhibitorProfilePagedActivity) now = AppHost.settle(now) }
        val screen = AppHost.screen(now)
        assertTrue(screen, now is ExhibitorProfilePagedActivity && "Greenleaf Energy" in screen && "Solar panels and storage" in screen)
    }
}
