/*
 * Drives the scanned-badges screens through AppHost as a signed-in exhibitor and checks what they
 * show and what reaches the server and the local database. Each test starts from scanned(). Tests
 * that alter the event data through serveChangedData do so first, before scanned() signs in.
 * Actions go through step or AppHost.act. Checks read AppHost.screen text, server.store() records,
 * or the Room database held by AppDelegate. waitFor polls for work that completes after the tap
 * that started it.
 */
package com.teldelor.demo.barcode

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.dialog.ScannedSortDialog
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.scanstore.ScanError
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The scanned lists of Anna, who owns an exhibitor that captures leads: her scan of Ben and Carla's
 * scan of her come with her data from the server stand-in.
 */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ScannedListsTest : AppJobTest() {
    /**
     * Signs in, performs "back" on the first activity, then taps the scanned-badges entry. Each
     * test works on the activity returned by the last step.
     */
    private fun scanned(): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Scanned badges")

    /**
     * Polls up to 100 times, about ten seconds in all, and then returns silently; the assertion
     * that follows each call reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            // Idling advances the main looper's clock and runs its posted work, while the sleep
            // gives other threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun theListsShowTheUsersScansAndWhoScannedTheUser() {
        val list = scanned()
        val scans = AppHost.screen(list)
        // The screen text is the assertion message, so a failure shows what was on screen.
        assertTrue(scans, "Ben Osei" in scans)
        val scannedMe = AppHost.screen(step(list, "tap Scanned me"))
        // The Scanned me tab lists the scans others made of the signed-in user.
        assertTrue(scannedMe, "Carla Mendes" in scannedMe)
    }

    @Test
    fun theScansAreSearchedAndSorted() {
        // Anna scanned Dev too, before Ben.
        serveChangedData { it.replace("\"scans\": [{", "\"scans\": [{\"id\": 9004, \"scan_id\": 9004, \"account_id\": 1004, \"barcode\": \"EXPO-1004\", \"time\": 1893477000, " +
            "\"account\": {\"id\": 1004, \"category\": 7, \"firstName\": \"Dev\", \"lastName\": \"Raman\", \"company\": \"Greenleaf Energy\", \"barcode\": \"EXPO-1004\"}}, {") }
        // The inserted scan is placed first in the server's scans array, so its position on screen
        // comes from the app's ordering, not the data's.
        val list = scanned()
        val newestFirst = AppHost.screen(list)
        // indexOf returns -1 for a missing name. If the first name is missing, -1 is outside 0
        // until n. If the second is missing, 0 until -1 is empty. So this range check also fails
        // when either name is absent.
        assertTrue(newestFirst, newestFirst.indexOf("Ben Osei") in 0 until newestFirst.indexOf("Dev Raman"))
        // The check after choosing First name expects the reverse of the newest-first order above.
        val byFirstName = AppHost.screen(step(step(list, "tap sort_btn"), "tap First name"))
        assertTrue(byFirstName, byFirstName.indexOf("Dev Raman") in 0 until byFirstName.indexOf("Ben Osei"))
        // The search box is found by its view id. Only the inserted scan's company matches the
        // term, so the other contact must drop out.
        val found = AppHost.screen(step(step(list, "tap search_button"), "type search_src_text=Greenleaf"))
        assertTrue(found, "Dev Raman" in found && "Ben Osei" !in found)
    }

    @Test
    fun theSortSheetOpenWhileTheScreenIsRecreatedClosesWithoutACrash() {
        val list = scanned()
        val sheet = AppHost.screen(step(list, "tap sort_btn"))
        assertTrue(sheet, "First name" in sheet)
        // The sort sheet is still open while the activity is recreated.
        val again = AppHost.recreate(list)
        assertTrue(AppHost.screen(again), again is MainActivity && !again.isFinishing)
        // Descends into each fragment's child manager, so a dialog hosted below a nested fragment
        // is found as well.
        fun fragmentsOf(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragmentsOf(it.childFragmentManager) }
        assertTrue(fragmentsOf((again as FragmentActivity).supportFragmentManager).none { it is ScannedSortDialog })
    }

    /** Anna's scans on the server hold one of a badge that names no participant yet. */
    private fun withUnnamedScan(json: String) =
        json.replace("\"scans\": [{", "\"scans\": [{\"id\": 9003, \"scan_id\": 9003, \"account_id\": 1007, \"barcode\": \"EXPO-1007\", \"time\": 1893478000}, {")

    @Test
    fun exportMailsTheScansToTheUser() {
        // The unnamed scan is left out of the export.
        serveChangedData(::withUnnamedScan)
        val list = scanned()
        AppHost.act(list, "tap menu_export")
        val done = "Your scans will be sent to you by e-mail."
        // The confirmation appears only after the export call completes, so the test polls for it
        // before asserting.
        waitFor { done in AppHost.screen(list) }
        assertTrue(AppHost.screen(list), done in AppHost.screen(list))
        // orEmpty turns a missing mail into an empty string, so the check fails instead of
        // throwing.
        assertTrue(server.store().mail("anna.berg@example.org").orEmpty().contains("Ben Osei"))
    }

    @Test
    fun editingAScannedContactSavesItsNotesAndSendsTheScanAgain() {
        var now = step(scanned(), "tap Ben Osei")
        assertTrue(AppHost.screen(now), now is EditContactActivity)
        now = step(now, "tap edit_button")
        now = step(now, "type lead_notes=Wants a demo in May")
        step(now, "tap save_button")
        // Saving posts the scan in the background; the test waits until the server has recorded a
        // post.
        waitFor { server.store().posted("scans").isNotEmpty() }
        // Comparing to a one-element list requires exactly one post, and it must be for the edited
        // contact's account.
        assertEquals(listOf("1002"), server.store().posted("scans").map { it["account"] })
        val db = AppDelegate.instance.dbRoom
        // The `!!` makes a missing local row fail the test at this point.
        val scan = runBlocking(Dispatchers.IO) { db.scanDao().getScanByAnyBarcode(101, 1001, "EXPO-1002") }
        assertEquals("Wants a demo in May", runBlocking(Dispatchers.IO) { db.accountDao().scanModelById(scan!!)!! }.scan.note)
    }

    @Test
    fun editingAScannedLeadsProductsSavesAndSendsThemWithItsAnswers() {
        // Anna's scan of Ben holds her product Torque Wrench TX-5 and his answer on the server.
        var now = step(step(scanned(), "tap Ben Osei"), "tap edit_button")
        // The product was already selected on the server, so this tap removes it, as the empty
        // products list below confirms.
        now = step(now, "tap Torque Wrench TX-5")
        step(now, "tap save_button")
        waitFor { server.store().posted("scans").isNotEmpty() }
        val sent = server.store().posted("scans").single()
        // Products and form data are joined with a space, so one assertion covers both: the
        // product is gone and the answer is still sent.
        assertEquals("[] {\"interest\":\"Torque tools\"}", sent["products"] + " " + sent["form_data"])
        val db = AppDelegate.instance.dbRoom
        val scan = runBlocking(Dispatchers.IO) { db.scanDao().getScanByAnyBarcode(101, 1001, "EXPO-1002") }
        // The local store must also hold no selected product for the scan.
        assertEquals(emptyList<Long>(), runBlocking { AppDelegate.instance.scanStoreManager.selectedProduct(scan!!) })
    }

    @Test
    fun aScanOfNoKnownPersonIsCheckedAgainAndOnceFoundConfirmedAndSaved() {
        // The shared server is stopped so that a server started on 8089 can serve a temporary copy
        // of the data, which the test rewrites mid-test.
        server.stop()
        val data = File(Files.createTempDirectory("server").toFile(), "event.json")
        data.writeText(withUnnamedScan(File("../stubs/server/data/event.json").readText()))
        val late = StubServer().start(8089, data.parentFile)
        try {
            // The row for the badge that names no participant is labelled Successfully scanned,
            // and tapping it runs a lookup that finds nobody.
            var now = step(scanned(), "tap Successfully scanned")
            assertTrue(AppHost.screen(now), "No information was found for the badge EXPO-1007." in AppHost.screen(now))
            val db = AppDelegate.instance.dbRoom
            val row = runBlocking(Dispatchers.IO) { db.accountDao().scanModelById(db.scanDao().getScanByAnyBarcode(101, 1001, "EXPO-1007")!!)!! }
            // A failed lookup must not leave the scan marked as in progress.
            assertTrue(row.scan.sendProgress != ScanError.InProgress)
            // The participant registers; the next check finds her and the scan is confirmed.
            data.writeText(data.readText().replace("{\"id\": 1006,", "{\"id\": 1007, \"category\": 7, \"firstName\": \"Gita\", \"lastName\": \"Rao\", \"company\": \"Rao Textiles\", \"barcode\": \"EXPO-1007\"}, {\"id\": 1006,"))
            // Dismissing the message and tapping the row again repeats the lookup, this time
            // against the rewritten file.
            now = step(step(now, "tap OK"), "tap Successfully scanned")
            assertTrue(AppHost.screen(now), "Rao Textiles" in AppHost.screen(now))
            step(now, "tap Save")
            waitFor { late.store().posted("scans").isNotEmpty() }
            assertEquals(listOf("1007"), late.store().posted("scans").map { it["account"] })
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port held.
            late.stop()
        }
    }
}
