/*
 * Runs the request repository against a local stub server on port 8089 that serves the stub data
 * folder, under Robolectric. The class-level setup calls AppHost.device() once before any test.
 * Each test gets a fresh server from the field initializer, and the @After method stops it and
 * ends the app host's process. One test checks the events-list callback for a known and an unknown
 * app id. The other checks login by password and by barcode and the token check, reading results
 * through Resource's data and its Error status.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.AppHost
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Event
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiSimpleRepositoryTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    /**
     * JUnit creates a new instance for each test method, so every test starts its own server on
     * the same port; stop() has to free the port before the next instance binds it.
     */
    private val server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() {
        server.stop()
        com.teldelor.demo.AppHost.endProcess()
    }

    @Test
    fun eventsListComesFromTheServerAndAnUnknownAppIsAnError() = runBlocking {
        // The callback fills these, and the assertions read them right after the call, so they
        // rely on the callback having run by the time requestEventsList returns.
        var events: List<Event?>? = null
        var error: ErrorCodes? = null
        // As the launch screen asks for it: the app id of the app's settings.
        ApiSimpleRepository().requestEventsList(AppDelegate.instance.commonSettings.appId, "en") { list, e -> events = list; error = e }
        assertEquals(listOf("Demo Expo 2030", "Demo Summit 2030", "Demo Forum 2030"), events?.map { it?.title })
        assertNull(error)

        // The server answers an unknown app with an error text in a successful reply.
        ApiSimpleRepository().requestEventsList(99, "en") { list, e -> events = list; error = e }
        // The second callback overwrites both vars, so this null list comes from the unknown-app
        // reply and not from the first call.
        assertNull(events)
        assertEquals("Unknown application", error?.message)
    }

    @Test
    fun logInRefusesAWrongPasswordAndTheIssuedTokenPassesTheCheck() = runBlocking {
        val repository = ApiSimpleRepository()
        // The cast fails the test unless a wrong password comes back as an Error status.
        val refused = (repository.login("anna.berg@example.org", "anna-2031", 101, "en").status as Resource.Status.Error).error
        assertTrue(refused is ErrorCodes.Unauthorized)
        assertEquals("Wrong e-mail or password", refused.message)

        val anna = repository.login("anna.berg@example.org", "anna-2030", 101, "en").data!!
        assertEquals(1001L, anna.accountId)
        // The check reply is nested: the Resource's data holds a reply whose own data carries the
        // valid flag.
        assertEquals(true, repository.checkUserCredentials(101, 1001, anna.token).data?.data?.valid)
        // The token is the account's own: with another account id it is not valid.
        val other = repository.checkUserCredentials(101, 1002, anna.token).data
        assertEquals(false, other?.data?.valid)
        assertEquals("Invalid token", other?.errors)

        assertEquals(1002L, repository.loginByBarcode("EXPO-1002", 101, "en").data?.accountId)
        // An unknown barcode is refused with the same Unauthorized error as a wrong password.
        assertTrue((repository.loginByBarcode("EXPO-9999", 101, "en").status as Resource.Status.Error).error is ErrorCodes.Unauthorized)
    }
}
