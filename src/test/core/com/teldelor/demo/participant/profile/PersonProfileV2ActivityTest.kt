/*
 * Opens PersonProfileV2Activity for an account written straight into Room, with no sign-in or
 * sync, and checks that its About me section shows the account's description. The account is read
 * back through the app's repository and passed in the intent, so the screen gets the object as the
 * app loads it.
 */
package com.teldelor.demo.participant.profile

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonProfileV2ActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    @After
    fun endProcess() = com.teldelor.demo.AppHost.endProcess()

    @Test
    fun theProfileShowsWhatThePersonWroteAboutThemselves() {
        AppHost.settle(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // Room refuses queries on the main thread, as the app runs them on its IO dispatcher.
        val account = runBlocking(Dispatchers.IO) {
            AppDelegate.instance.dbRoom.accountDao().insert(
                AccountEntity(id = 1004, _id = 1004, refType = "user", firstName = "Dev", lastName = "Raman",
                    companyname = "Greenleaf Energy", description = "Builds home batteries"),
            )
            // Reads the account back through the repository rather than passing the entity built
            // above.
            AppDelegate.instance.dbRepository!!.account(1004)
        }!!
        // The screen takes its account from the ACCOUNT extra.
        val intent = Intent(EPApplication.epApp, PersonProfileV2Activity::class.java).putExtra(PersonProfileV2Activity.ACCOUNT, account)
        val activity = AppHost.settle(Robolectric.buildActivity(PersonProfileV2Activity::class.java, intent).setup().get())
        val screen = AppHost.screen(activity)
        assertTrue(screen, "About me" in screen && "Builds home batteries" in screen)
    }
}
