package com.teldelor.demo.benefits

import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Not yet run: the stand-in server's port was held by another run on the machine. Once AppHost.signIn
 * lands, sign in instead of setting the request interceptors, and open benefits from the menu.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitsFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    private val server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() = server.stop()

    @Test
    fun theEventsBenefitsWithoutDocumentsShowOnTheirTabAndOpenOnATap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppHost.settle(activity)
        // The user and event that the app's authorized requests carry, as its log-in sets them.
        val user = runBlocking { ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en") }.data!!
        ApiRequest.updateEventInterceptor(Event.parseEvent("""{"id": 101, "place_id": 0}"""))
        ApiRequest.updateUserInterceptor(User(user.accountId, user.token, 101))

        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, BenefitsFragment()).commitNow()
        AppHost.settle(activity)
        var screen = AppHost.screen(activity)
        assertTrue(screen, "Buyer lounge" in screen && "Fast-track entry" in screen && "north entrance" !in screen)

        // A tapped benefit opens to show its description.
        AppHost.act(activity, "tap Fast-track entry")
        AppHost.settle(activity)
        screen = AppHost.screen(activity)
        assertTrue(screen, "Skip the queue at the north entrance" in screen)
    }
}
