/*
 * Tests ChangePasswordDialog on its own, hosted in a bare FragmentActivity, against a StubServer
 * started for each test instance. An API login supplies the account id and token the dialog needs.
 * A mismatched repeat must post nothing and keep the form open. A matching pair must close it and
 * leave only the new password valid for login.
 */
package com.teldelor.demo.participant.dialog

import androidx.fragment.app.FragmentActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChangePasswordDialogTest {

    companion object {
        /**
         * JUnit needs a static method for BeforeClass, and JvmStatic makes this companion function
         * one, so device() runs once before the class's tests.
         */
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    /**
     * Starts when the test instance is built. JUnit builds one instance per test, so each test
     * gets its own server, which stop() shuts down.
     */
    private val server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() {
        server.stop()
        // The stub server is stopped before endProcess is called.
        com.teldelor.demo.AppHost.endProcess()
    }

    private fun login(password: String) = runBlocking {
        ApiSimpleRepository().login("anna.berg@example.org", password, 101, "en")
    }

    @Test
    fun aMismatchedRepeatIsRefusedAndTheSamePasswordTwiceIsSent() {
        // The !! fails the test right here if the login returned no data.
        val user = login("anna-2030").data!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ChangePasswordDialog.instantiate(user.accountId, user.token, 101).show(activity.supportFragmentManager, "password")
        AppHost.settle(activity)

        AppHost.act(activity, "type New password=harbour-2031")
        AppHost.act(activity, "type Repeat the password=harbour-2032")
        AppHost.act(activity, "tap Change password")
        AppHost.settle(activity)
        // No request to account/password means the dialog refused the mismatch before sending
        // anything.
        assertTrue(server.store().posted("account/password").isEmpty())
        assertTrue(AppHost.screen(activity), "Repeat the password" in AppHost.screen(activity))

        AppHost.act(activity, "type Repeat the password=harbour-2031")
        AppHost.act(activity, "tap Change password")
        AppHost.settle(activity)
        assertFalse(AppHost.screen(activity), "Repeat the password" in AppHost.screen(activity))
        // Logging in with the new password must succeed and the old one must fail, so the change
        // took effect on the server.
        assertEquals(Resource.Status.Success, login("harbour-2031").status)
        assertTrue(login("anna-2030").status is Resource.Status.Error)
    }
}
