/*
 * Checks that DbExportManager writes a database's tables, plus extra timestamp values, to CSV
 * files in an archive folder and reads them back. The database is a framework SQLite file with two
 * tables, and one of them is kept out by a name pattern. Both operations report through callbacks,
 * which are awaited by idling the main looper. When the named archive does not exist, import
 * reports failure.
 */
package com.teldelor.libraries.utils.db

import android.app.Application
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbExportManagerTest {

    private fun openDb(): SupportSQLiteDatabase {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Schema version 3 shows up again in the archive folder name checked after export.
        val callback = object : SupportSQLiteOpenHelper.Callback(3) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE exhibitor (id INTEGER PRIMARY KEY, name TEXT, note TEXT)")
                db.execSQL("CREATE TABLE user_scan (id INTEGER PRIMARY KEY, code TEXT)")
            }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("event.db").callback(callback).build()
        ).writableDatabase
    }

    /**
     * Returns every row ordered by id, with each column read as a string, so SQL NULL stays null
     * and an empty string stays empty.
     */
    private fun rows(db: SupportSQLiteDatabase, table: String): List<List<String?>> =
        db.query("SELECT * FROM $table ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /**
     * Polls for up to ten seconds, running main-looper work each round so callbacks posted there
     * can fire.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun exportsTablesToCsvAndImportsThemBack() {
        val db = openDb()
        // A name with a comma and double quotes, a NULL note and an empty note must all come
        // through the CSV round trip unchanged.
        db.execSQL("INSERT INTO exhibitor VALUES (1, 'Acme, \"Ltd\"', NULL), (2, 'Beta', '')")
        db.execSQL("INSERT INTO user_scan VALUES (1, 'X')")
        val folder = ApplicationProvider.getApplicationContext<Application>().cacheDir
        // Written out as an extra file named timestamp.csv; the same nested map is expected back
        // from import.
        val timestamps = mapOf("timestamp.csv" to mapOf("common" to "100", "visitor" to "200"))

        var exported = false
        // "user_%" keeps user_scan out and android_metadata is skipped too, so only exhibitor gets
        // a CSV.
        DbExportManager.export(folder, db, listOf("user_%", "android_metadata"), "expo_7", timestamps) { exported = true }
        awaitTrue { exported }
        // The folder name is built from "archive-", the passed "expo_7" and the database version
        // 3.
        val archive = folder.resolve("archive-expo_7-3")
        assertEquals(setOf("exhibitor.csv", "timestamp.csv"), archive.list()!!.toSet())

        // With both tables emptied, any rows found after import must have come from the archive.
        db.execSQL("DELETE FROM exhibitor")
        db.execSQL("DELETE FROM user_scan")
        var max = 0L
        var processed = 0L
        var result: Pair<Boolean, Map<String, Map<String, String>>>? = null
        // The two lambdas receive the total to process and the running count. The last callback
        // gets success plus the values read from the listed extra files.
        DbExportManager.import(folder, db, "expo_7", listOf("timestamp.csv"), { max = it }, { processed = it }) { ok, values ->
            result = ok to values
        }
        awaitTrue { result != null }

        assertTrue(result!!.first)
        assertEquals(timestamps, result!!.second)
        assertEquals(listOf(listOf("1", "Acme, \"Ltd\"", null), listOf("2", "Beta", "")), rows(db, "exhibitor"))
        assertTrue("excluded tables stay out", rows(db, "user_scan").isEmpty())
        // The final progress count equals the reported total, and that total is positive.
        assertEquals(max, processed)
        assertTrue(max > 0)
    }

    @Test
    fun importWithoutArchiveFails() {
        val db = openDb()
        var result: Boolean? = null
        // No archive for "none" exists under filesDir. The extra-file list and both progress
        // callbacks are null.
        DbExportManager.import(ApplicationProvider.getApplicationContext<Application>().filesDir, db, "none", null, null, null) { ok, _ ->
            result = ok
        }
        awaitTrue { result != null }
        assertFalse(result!!)
    }
}
