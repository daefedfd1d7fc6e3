/*
 * Checks the log-in form's forgot-password, register and powered-by links against the local
 * server. forgot rewrites the served event data to add a reset URL, then starts the app, opens the
 * event, types the e-mail and taps the forgot button, returning the screen text. The two forgot
 * tests compare that text and, for a known address, the mail the server stored for it. The
 * register test adds a register URL the same way and checks both the outside link's intent and the
 * register activity's web view.
 */
package com.teldelor.demo.launch

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.teldelor.demo.launch.register.WebRegisterActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppJobTest() {

    /** The log-in form's forgot button, pressed with [email] typed in; returns the screen after it. */
    private fun forgot(email: String): String {
        // The event offers a password reset.
        serveChangedData { it.replace("\"enable_messaging\": true,",
            "\"forgot_password_url\": \"{server}/reset\", \"enable_messaging\": true,") }
        // now holds the latest activity after each action, since step may hand back a different
        // activity than it was given.
        var now = AppHost.start()
        for (action in listOf("tap Demo Expo 2030", "type E-mail=$email", "tap Forgot your password?")) now = step(now, action)
        return AppHost.screen(now)
    }

    @Test
    fun theLogInFormsForgotButtonMailsAResetLink() {
        val screen = forgot("anna.berg@example.org")
        // orEmpty turns "no mail stored for the address" into an empty text. The test then fails
        // at the assertion, with the screen and mail in its message, rather than on null.
        val mail = server.store().mail("anna.berg@example.org").orEmpty()
        assertTrue(screen + mail, "/activate?action=reset&" in mail && "Please check your e-mail to reset your password." in screen)
    }

    @Test
    fun theForgotButtonShowsTheRefusalOfAnEmailNoParticipantHas() {
        val screen = forgot("nobody@example.org")
        // Both halves are needed. The refusal must show and the success text must not, so a screen
        // showing both still fails.
        assertTrue(screen, "could not be reset: No participant with this e-mail" in screen && "Please check" !in screen)
    }

    @Test
    fun theLogInFormsRegisterButtonAndPoweredByLinkOpenTheirPages() {
        serveChangedData { it.replace("\"enable_messaging\": true,", "\"register_url\": \"{server}/register\", \"enable_messaging\": true,") }
        val form = step(AppHost.start(), "tap Demo Expo 2030")
        // act is used without step, so form stays the activity that Register is tapped on next.
        // The started link is read from the application, not from the form.
        AppHost.act(form, "tap powered")
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = step(form, "tap Register")
        // Expects the register page's WebView as the first child of the content view. Any other
        // layout yields null and fails the assertion.
        val web = page.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? WebView
        assertTrue("$browser " + AppHost.screen(page), browser?.action == Intent.ACTION_VIEW && browser.data?.host == "www.company.example"
            && page is WebRegisterActivity && web != null && shadowOf(web).lastLoadedUrl == server.url() + "register")
    }
}
