/*
 * Checks ZipExtractor.extract against archives built on the fly, judging each run by the last
 * value of its progress flow. An archive with no entries must end in Error. So must one whose only
 * entry's path climbs out of the target folder, and that error must be an IOException. A .db entry
 * inside a subfolder, and one extracted with a stated size of 0, must end in Finished.
 */
package com.teldelor.libraries.utils.download

import android.app.Application
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipExtractorTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Each entry holds a single byte, which matches the default stated size of 1.
     */
    private fun zip(vararg names: String) = folder.newFile().also { file ->
        ZipOutputStream(file.outputStream()).use { out -> names.forEach { out.putNextEntry(ZipEntry(it)); out.write(1) } }
    }

    /**
     * Each call extracts into a new empty folder, and runBlocking waits for the flow's final
     * value.
     */
    private fun extract(names: Array<String>, fileSize: Long = 1L) = runBlocking { ZipExtractor.extract(zip(*names), fileSize, folder.newFolder()).last() }

    @Test
    fun archivesWithoutASafeDbEntryEndInError() {
        val empty = extract(arrayOf())
        // The "../../" prefix points outside the target folder.
        val escaping = extract(arrayOf("../../evil.db"))

        assertTrue("$empty", empty is ZipExtractor.Progress.Error)
        assertTrue("$escaping", (escaping as ZipExtractor.Progress.Error).exception is IOException)
    }

    @Test
    fun aDbInASubfolderOfAnArchiveWithNoStatedSizeIsExtracted() {
        val nested = extract(arrayOf("data/event.db"))
        val unsized = extract(arrayOf("event.db"), 0L)

        // The Finished file exists as a regular file even though its entry sat under data/.
        assertTrue("$nested", (nested as ZipExtractor.Progress.Finished).file.isFile)
        assertTrue("$unsized", unsized is ZipExtractor.Progress.Finished)
    }
}
