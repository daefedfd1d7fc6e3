/*
 * Covers an account that signs in with a pending activation step, and the My account screen. The
 * first two tests wait for the password step to show. One test completes it and proves the change
 * through an API login and a cleared activationAction. The other leaves the step and checks that
 * the menu still opens another section. The third test adds a message to the served data before
 * sign-in and reads the profile's name, company and message.
 */
package com.teldelor.demo.participant

import android.widget.TextView
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest : AppJobTest() {
    @Test
    fun anAccountThatMustSetANewPasswordIsAskedForItOnItsProfile() {
        // After the sign-in and the sync, the app opens the profile with its first activation step.
        var main = AppHost.signIn("carla.mendes@example.org", "carla-2030")
        // The step appears only after the sync, so the loop runs up to 5 "wait 2" steps, each time
        // keeping the activity returned, until the repeat field shows.
        repeat(5) { if ("Repeat the password" !in AppHost.screen(main)) main = step(main, "wait 2") }
        var screen = AppHost.screen(main)
        assertTrue(screen, "My account" in screen && "Repeat the password" in screen)

        // Both fields get the same value, so the form's match check passes.
        AppHost.act(main, "type New password=harbour-2031")
        AppHost.act(main, "type Repeat the password=harbour-2031")
        screen = AppHost.screen(step(main, "tap Change password"))
        assertFalse(screen, "Repeat the password" in screen)
        // Logging in through the API with the new password shows that the change reached the
        // server, not just that the form closed.
        val login = runBlocking { ApiSimpleRepository().login("carla.mendes@example.org", "harbour-2031", 101, "en") }
        assertEquals(Resource.Status.Success, login.status)
        // The step was the last one: the activation is over.
        assertNull(AppDelegate.instance.activationAction)
    }

    @Test
    fun anAccountWithAPendingActivationStillOpensTheMenuItChooses() {
        var main = AppHost.signIn("carla.mendes@example.org", "carla-2030")
        repeat(5) { if ("Repeat the password" !in AppHost.screen(main)) main = step(main, "wait 2") }
        // The step is left unfinished with back, and the menu must still open Products and list
        // its items.
        val products = AppHost.screen(step(step(main, "back"), "tap Products"))
        assertTrue(products, "Torque Wrench TX-5" in products)
    }

    @Test
    fun myAccountShowsTheUsersNameCompanyAndMessage() {
        // Anna's participant record carries her matchmaking message.
        serveChangedData { it.replace("\"firstName\": \"Anna\", \"lastName\": \"Berg\"", "\"firstName\": \"Anna\", \"lastName\": \"Berg\", \"message\": \"Torque tools wanted\"") }
        val profile = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap My account")
        val name = profile.findViewById<TextView>(R.id.user_profile_name)?.text
        val screen = AppHost.screen(profile)
        // The name is read from its own view so it must match exactly. The message joins the name
        // and the screen, so a failure shows both.
        assertTrue("$name\n$screen", name == "Anna Berg" && "Company: Nordlicht Tools" in screen && "Message: Torque tools wanted" in screen)
    }
}
