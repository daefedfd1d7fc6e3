package com.teldelor.demo.participant.dialog

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.synchronization.Synchronization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ChangeBMMessageDialogTest : AppJobTest() {
    /** The matchmaking message of the account in the app's database. */
    private fun message(account: Long): String? =
        AppDelegate.instance.dbRoom.openHelper.readableDatabase.query("SELECT message FROM accounts WHERE id = ?", arrayOf(account))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun anAccountThatMustWriteItsMatchmakingMessageSendsItAndGetsItBack() {
        // After the sign-in and the sync, the app opens the profile with the activation step.
        var main = AppHost.signIn("dev.raman@example.org", "dev-2030")
        repeat(5) { if ("[Message" !in AppHost.screen(main)) main = step(main, "wait 2") }
        var screen = AppHost.screen(step(main, "tap Save"))
        assertTrue(screen, "Enter a message." in screen)

        AppHost.act(main, "type Message=Looking for solar installers")
        screen = AppHost.screen(step(main, "tap Save"))
        assertFalse(screen, "[Message" in screen)
        // The server keeps it on the account's participant record, which the sync (the device runs the one the
        // last step asks for) brings back.
        val app = AppDelegate.instance
        runBlocking {
            Synchronization(EPApplication.epApp, app.dbRoom, app.commonSettings.apiUrl, app.commonSettings.serverCredentials?.base64Credentials)
                .startFirstSynchro()
        }
        assertEquals("Looking for solar installers", message(1004))
    }
}
