package com.teldelor.demo.launch

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppJobTest() {

    @Test
    fun theLogInFormsForgotButtonMailsAResetLink() {
        // The event offers a password reset.
        serveChangedData { it.replace("\"enable_messaging\": true,",
            "\"forgot_password_url\": \"{server}/reset\", \"enable_messaging\": true,") }
        var now = AppHost.start()
        for (action in listOf("tap Demo Expo 2030", "type E-mail=anna.berg@example.org", "tap Forgot your password?")) now = step(now, action)
        val screen = AppHost.screen(now)
        val mail = server.store().mail("anna.berg@example.org").orEmpty()
        assertTrue(screen + mail, "/activate?action=reset&" in mail && "Please check your e-mail to reset your password." in screen)
    }
}
