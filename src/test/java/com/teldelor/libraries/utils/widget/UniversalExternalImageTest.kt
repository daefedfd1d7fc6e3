/*
 * Checks UniversalExternalImage's placeholders and the URL it builds for a remote image. With
 * initials, the view shows a TextDrawable at once. It then requests the image at a path that
 * carries the pixel size from its image_size attribute, and shows the drawable passed to the load
 * callback. With a null URL and no initials it shows a LayerDrawable. Under an Arabic locale the
 * size in the path must still be written in Latin digits.
 */
package com.teldelor.libraries.utils.widget

import android.app.Application
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amulyakhare.textdrawable.TextDrawable
import com.teldelor.libraries.utils.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalExternalImageTest {
    private val server = MockWebServer().apply { start() }
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After fun tearDown() = server.shutdown()

    private fun smallImage(): UniversalExternalImage {
        // An image_size of "2" is the value these cases pair with the img_default_size_small
        // dimension.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.image_size, "2").build()
        return UniversalExternalImage(context, attrs)
    }

    @Test
    fun showsInitialsPlaceholderThenTheRemoteImageAtTheSizeFromItsAttributes() {
        // The raw bytes of a packaged drawable give the server a decodable PNG to return.
        val png = context.resources.openRawResource(R.drawable.placeholder_back_layer).use { it.readBytes() }
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        val view = smallImage()
        var loaded: Drawable? = null
        var finished = false

        // The first two arguments are the base URL and the file name. The initials "AB" feed the
        // placeholder, and the lambda receives the loaded drawable.
        view.setImageSource(server.url("/bucket/").toString(), "logo.png", true, "AB") {
            loaded = it
            finished = true
        }
        assertTrue(view.drawable is TextDrawable)

        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper so the load callback can run there.
        while (!finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val size = context.resources.getDimensionPixelSize(R.dimen.img_default_size_small)
        // The size appears twice, followed by "xc-f", between the base path and the file name. For
        // a size of 96 pixels the path would be /bucket/96x96xc-f/logo.png.
        assertEquals("/bucket/${size}x${size}xc-f/logo.png", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertNotNull(loaded)
        // The drawable passed to the callback is the one left on the view.
        assertEquals(loaded, view.drawable)
    }

    @Test
    fun withoutInitialsThePlaceholderIsTheLayeredObjectShape() {
        val view = smallImage()
        // A null URL, with no initials set.
        view.showImageForUrl(null)
        assertTrue(view.drawable is LayerDrawable)
    }

    @Test
    fun theImageUrlAsksForItsSizeInLatinDigitsUnderAnArabicLocale() {
        val before = Locale.getDefault()
        // ar-EG is a locale whose number formatting can use Arabic-Indic digits, and the size in
        // the URL must not contain them.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            // A 404 is enough here because only the request path is checked.
            server.enqueue(MockResponse().setResponseCode(404))
            smallImage().setImageSource(server.url("/bucket/").toString(), "logo.png", true, "AB")
            var request: RecordedRequest? = null
            val end = System.currentTimeMillis() + 10_000
            while (request == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // Short timed takes, interleaved with idling, catch the request as soon as the
                // view sends it.
                request = server.takeRequest(10, TimeUnit.MILLISECONDS)
            }
            val size = context.resources.getDimensionPixelSize(R.dimen.img_default_size_small)
            assertEquals("/bucket/${size}x${size}xc-f/logo.png", request?.path)
        } finally {
            // Restores the default locale so later tests format numbers as before.
            Locale.setDefault(before)
        }
    }
}
