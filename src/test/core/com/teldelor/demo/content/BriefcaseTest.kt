package com.teldelor.demo.content

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.content.pdf.PdfPreviewDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** Anna's briefcase: a document she keeps there is downloaded and opened in the app's PDF view. */
@Config(qualifiers = "w360dp-h1600dp", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
@RunWith(RobolectricTestRunner::class)
class BriefcaseTest : AppJobTest() {

    private fun pdfViews(fm: FragmentManager): List<PdfPreviewDialogFragment> =
        fm.fragments.filterIsInstance<PdfPreviewDialogFragment>() + fm.fragments.flatMap { pdfViews(it.childFragmentManager) }

    @Test
    fun aDocumentIsDownloadedAndOpensInThePdfView() {
        val briefcase = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Briefcase")
        assertTrue(AppHost.screen(briefcase), "Exhibitor manual" in AppHost.screen(briefcase))
        val app = step(briefcase, "tap Download")
        // The device's download service (its first download): it fetches the queued file into its place and tells the app it is done.
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals(server.url() + "docs/exhibitor-manual.pdf", shadowOf(request).uri.toString())
        // The file is named after the document, with its format's extension.
        assertEquals("Exhibitor manual.pdf", File(shadowOf(request).destination.path!!).name)
        val file = File(shadowOf(request).destination.path!!).apply { parentFile!!.mkdirs() }
        try {
            file.writeBytes(URL(shadowOf(request).uri.toString()).readBytes())
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
            // The list opens the document in the PDF view, which shows its one page.
            AppHost.settle(app)
            val pdf = pdfViews((app as FragmentActivity).supportFragmentManager).first()
            assertTrue(AppHost.screen(app), "1 / 1" in AppHost.screen(app))
            val url = pdf.requireArguments().getString(PdfPreviewDialogFragment.PDF_URL)
            assertEquals("Exhibitor manual", pdf.requireArguments().getString(PdfPreviewDialogFragment.PDF_TITLE))
            assertArrayEquals(File("../stubs/server/data/docs/exhibitor-manual.pdf").readBytes(), File(Uri.parse(url).path!!).readBytes())
            // The list keeps the document as downloaded, at that place.
            AppDelegate.instance.dbRoom.openHelper.readableDatabase.query("SELECT download_state, local_url FROM content_media WHERE id = 901").use {
                assertTrue(it.moveToFirst())
                assertEquals("SuccessDownload" to url, it.getString(0) to it.getString(1))
            }
            // Closed, the view lets the document go; nothing of it is left running.
            step(app, "tap close_button")
            assertEquals(emptyList<Any>(), pdfViews(app.supportFragmentManager))
        } finally {
            file.delete()
        }
    }

    @Test
    fun aNewOrderTakesTheBriefcaseBackToItsTop() {
        // Forty more documents in Anna's briefcase, a list that runs well past the screen.
        val ids = (9101L..9140L).toList()
        serveChangedData {
            it.replace("\"format\": \"application/pdf\"}]", "\"format\": \"application/pdf\"}" + ids.joinToString("") { id ->
                ", {\"id\": $id, \"title\": \"Document ${id - 9100}\", \"url\": \"{server}/docs/exhibitor-manual.pdf\", \"format\": \"application/pdf\"}"
            } + "]").replace("\"briefcase_media\": [901]", "\"briefcase_media\": [901, ${ids.joinToString()}]")
        }
        val briefcase = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Briefcase")
        val list = briefcase.findViewById<RecyclerView>(R.id.contentListView)!!
        val rows = list.layoutManager as LinearLayoutManager
        // Anna scrolls down to the end of the list, by title: the documents, then the manual.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.settle(briefcase)
        assertTrue(AppHost.screen(briefcase), rows.findFirstVisibleItemPosition() > 0)
        // The other order puts the manual first, and the list shows it at its top.
        step(briefcase, "tap sorting_button")
        val adapter = list.adapter as ContentsAdapter
        fun first() = adapter.itemsHolder.current.firstOrNull()?.item?.content?.title
        val end = System.currentTimeMillis() + 20_000
        while (first() != "Exhibitor manual" && System.currentTimeMillis() < end) AppHost.settle(briefcase)
        assertEquals("Exhibitor manual", first())
        assertEquals(AppHost.screen(briefcase), 0, rows.findFirstVisibleItemPosition())
    }
}
