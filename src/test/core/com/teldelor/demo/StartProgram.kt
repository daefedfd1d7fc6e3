package com.teldelor.demo

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The host's part of the README's start command: starts the server stand-in, runs the app in Robolectric
 * from its launcher as the manifest declares it (EPApplication, then LaunchActivity), creates each activity
 * the app starts, and prints the resumed activity with its visible texts. Steps in `-Dsteps`, separated by
 * `;`, act on the screen as a user would: `tap <text>`, `type <hint or view id>=<text>`, `back`.
 * Not a test: surefire runs it only when asked by name (`-Dtest=StartProgram`).
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class StartProgram {

    companion object {
        /** The device's keystore, which the app's start asks for, before the app is created. */
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun start() {
        val data = File(System.getProperty("server.data", "../stubs/server/data"))
        val server = StubServer().start(8089, data)
        println("[server] listening at ${server.url()}")
        try {
            var activity = settle(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())
            show(activity)
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                println("> $step")
                act(activity, step)
                activity = settle(activity)
                show(activity)
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until the screen stops changing, taking over the activities the app starts. */
    private fun settle(start: Activity): Activity {
        var activity = start
        var last = ""
        var still = 0
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val component = intent?.component
            if (component != null) {
                val type = Class.forName(component.className)
                if (Activity::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
                    still = 0
                    return@repeat
                }
            }
            val now = screen(activity)
            if (now == last) still++ else still = 0
            last = now
            if (still >= 10) return activity
            Thread.sleep(200)
        }
        return activity
    }

    private fun roots(activity: Activity): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        return listOfNotNull(activity.window.decorView, dialog?.takeIf { it.isShowing }?.window?.decorView)
    }

    private fun views(view: View): Sequence<View> = sequence {
        if (!view.isShown) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun screen(activity: Activity): String = buildString {
        append(activity.javaClass.name)
        if (activity.isFinishing) append(" (finishing)")
        append('\n')
        roots(activity).flatMap { views(it) }.filterIsInstance<TextView>().forEach {
            when {
                it is EditText -> append("  [${it.hint ?: name(it)}: ${it.text}]\n")
                it.text.isNotBlank() -> append("  ${it.text}\n")
            }
        }
    }

    private fun show(activity: Activity) = println("[screen] " + screen(activity))

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun act(activity: Activity, step: String) {
        val all = roots(activity).flatMap { views(it) }
        when {
            step == "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            step.startsWith("tap ") -> {
                val text = step.removePrefix("tap ").trim()
                var view: View? = all.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
                    ?: all.filterIsInstance<TextView>().firstOrNull { it.text.contains(text, ignoreCase = true) }
                    ?: all.firstOrNull { name(it) == text }
                while (view != null && !view.isClickable) view = view.parent as? View
                if (view == null) println("[host] nothing to tap: $text") else view.performClick()
            }
            step.startsWith("type ") -> {
                val (field, value) = step.removePrefix("type ").split('=', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
                val edit = all.filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == field || name(it) == field }
                if (edit == null) println("[host] no field: $field") else edit.setText(value)
            }
            else -> println("[host] unknown step: $step")
        }
    }
}
