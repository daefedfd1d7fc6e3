package com.teldelor.demo

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.firebase.messaging.RemoteMessage
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.notification.PushNotificationService
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.BeforeClass
import java.io.File
import java.time.Duration

/**
 * The host's part for the runner and the tests of the app's jobs: runs the main looper, creates each activity
 * the app starts, reads the screen and acts on it as a user would.
 */
object AppHost {

    /**
     * The device's part before the app is created: its keystore, and the app's settings (`assets/app.properties`,
     * which name the server stand-in at 127.0.0.1) pointed at the loopback address this run's stand-in serves on
     * ([StubServer.HOST]: the test classes run side by side, each fork with a loopback of its own).
     */
    fun device() {
        AndroidKeyStoreProvider.install()
        val settings = java.util.Properties()
        com.teldelor.demo.app.EPApplication::class.java.classLoader!!.getResourceAsStream("assets/app.properties")!!.use { settings.load(it) }
        settings.replaceAll { _, value -> value.toString().replace("127.0.0.1", StubServer.HOST) }
        com.teldelor.demo.app.EPApplication::class.java.getDeclaredField("properties").apply { isAccessible = true }.set(null, settings)
    }

    /**
     * Ends the app's process: Robolectric keeps static fields from one test to the next, where a device starts
     * each process with none, so the process-wide singletons that hold the last test's application are dropped.
     */
    fun endProcess() {
        // The process's own work ends with it: queued work is dropped and what still runs is let finish first, or it
        // would make the next process's singletons (`AppDelegate.getInstance`) on this process's application.
        androidx.work.impl.WorkManagerImpl.getInstance()?.cancelAllWork()
        for (round in 1..30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (idle()) break
        }
        for ((type, field) in listOf(
            com.teldelor.demo.app.AppDelegate::class.java to "sInstance",
            com.teldelor.demo.tools.AppStatus::class.java to "instance",
            com.teldelor.demo.tools.managers.ScannedListManager::class.java to "instance",
            com.teldelor.demo.tools.analytics.AnalyticManager::class.java to "instance",
            androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance",
            androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance",
        )) type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // The file provider's roots name the last test's storage folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // The indoor-positioning SDK that a floor plan started ends with the process too.
        com.teldelor.demo.tools.utils.floorplan.PelveVikManager(RuntimeEnvironment.getApplication()).stop()
    }

    /** Starts the app from its launcher (EPApplication, then LaunchActivity) on a device that is online over Wi-Fi. */
    fun start(): Activity {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        return settle(Robolectric.buildActivity(LaunchActivity::class.java).setup().also { controllers[it.get()] = it }.get())
    }

    /** From the start to the main screen: picks the event, logs in and waits for the download. */
    fun signIn(email: String, password: String, event: String = "Demo Expo 2030"): Activity {
        var now = start()
        for (step in listOf("tap $event", "type E-mail=$email", "type Password=$password", "tap Log in")) {
            act(now, step)
            now = settle(now)
        }
        // The download may outlast a few quiet moments of a busy machine: up to two minutes.
        val end = System.currentTimeMillis() + 120_000
        do now = settle(now) while (now is LaunchActivity && System.currentTimeMillis() < end)
        return now
    }

    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    /** Recreates a screen as the device does on a rotation, with its saved state. */
    fun recreate(activity: Activity): Activity =
        controllers.remove(activity)!!.recreate().let { controllers[it.get()] = it; settle(it.get()) }

    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    /**
     * Runs the main looper until the screen stops changing, taking over the activities the app starts: until the
     * screen has stayed the same for a second of the looper's time and the app is idle, or, while the app is
     * busy with no thread at work (only waiting out delays), for ten rounds of the main looper, each 100 ms of its
     * time and 200 ms of waiting.
     */
    fun settle(start: Activity): Activity {
        var activity = start
        var last = ""
        var still = 0
        var changed = android.os.SystemClock.uptimeMillis()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The renderer's part: a drawn frame asks a sliding drawer for its next position.
            roots(activity).flatMap { views(it) }.filterIsInstance<DrawerLayout>().forEach { it.computeScroll() }
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val component = intent?.component
            if (component != null) {
                val type = Class.forName(component.className)
                val singleTop = { intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || ActivityInfo.LAUNCH_MULTIPLE !=
                    RuntimeEnvironment.getApplication().packageManager.getActivityInfo(component, 0).launchMode }
                if (type == activity.javaClass && controllers[activity] != null && singleTop()) {
                    // The device hands the intent to the running screen on top.
                    controllers[activity]!!.newIntent(intent)
                    still = 0
                    return@repeat
                }
                if (Activity::class.java.isAssignableFrom(type)) {
                    @Suppress("UNCHECKED_CAST")
                    activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().also { controllers[it.get()] = it }.get()
                    still = 0
                    return@repeat
                }
            }
            // The device's permission dialog: the user allows what the app asks for.
            shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) }?.let { request ->
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            val now = screen(activity)
            if (now == last) still++ else { still = 0; changed = android.os.SystemClock.uptimeMillis() }
            last = now
            // A thread still at work (on a cold path of a busy machine, or in a request to the server) is waited for.
            if (still >= 10 && !working()) return activity
            if (still > 0 && idle()) {
                // Nothing runs and nothing is due: the looper's time runs on to a second after the last change.
                val left = changed + 1000 - android.os.SystemClock.uptimeMillis()
                if (left <= 0) return activity
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left))
            } else Thread.sleep(200)
        }
        return activity
    }

    /**
     * Whether the app is idle: for a third of a second the main looper has had nothing due, no other looper anything
     * due within a second of the looper's time, and no other thread has worked, waited out a delay or waited on a
     * request of its own (the server stand-in waiting for requests, the chat's socket waiting for messages and the
     * test runner's own threads are idle).
     */
    private fun idle(): Boolean {
        repeat(10) {
            Thread.sleep(30)
            val soon = android.os.SystemClock.uptimeMillis() + 1000
            if (!shadowOf(Looper.getMainLooper()).isIdle || ShadowLooper.getAllLoopers().any { it !== Looper.getMainLooper() &&
                    shadowOf(it).let { looper -> !looper.isIdle || looper.nextScheduledTaskTime.toMillis() in 1..soon } } ||
                Thread.getAllStackTraces().any { (thread, stack) -> thread !== Thread.currentThread() && busy(thread, stack) }) return false
        }
        return true
    }

    private fun working(): Boolean = Thread.getAllStackTraces().any { (thread, stack) ->
        thread !== Thread.currentThread() && thread.state == Thread.State.RUNNABLE && busy(thread, stack)
    }

    private val waiting = Regex("okhttp3\\.mockwebserver\\..*|okhttp3\\.internal\\.ws\\..*|org\\.apache\\.maven\\.surefire\\..*|java\\.lang\\.ref\\..*")

    private fun busy(thread: Thread, stack: Array<StackTraceElement>): Boolean = when (thread.state) {
        Thread.State.RUNNABLE -> stack.isNotEmpty() && !(stack[0].isNativeMethod &&
            stack[0].className.matches(Regex("(java\\.(net|io|lang\\.ref)|sun\\.nio)\\..*")) && stack.any { it.className.matches(waiting) })
        Thread.State.TIMED_WAITING -> stack.firstOrNull()?.className == "java.lang.Thread" && thread.name != "Keep-Alive-Timer" ||
            thread.name.startsWith("kotlinx.coroutines.DefaultExecutor")
        else -> false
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

    /** The texts of every cell of a list, as its adapter renders them (its layout manager may place them off the host's screen). */
    fun cells(list: RecyclerView): String {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        fun texts(view: View): List<CharSequence> = (view as? TextView)?.let { listOf(it.text) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        return List(adapter.itemCount) { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
            .flatMap(::texts).joinToString("\n")
    }

    fun screen(activity: Activity): String = buildString {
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

    fun show(activity: Activity) = println("[screen] " + screen(activity))

    /**
     * What a user could not see or touch on the screen: each control and each text that is shown with a size of 0 px,
     * or that lies past the edges of its window outside of a view that scrolls.
     */
    fun faults(activity: Activity): List<String> = roots(activity).flatMap { root ->
        views(root).filter { it.isClickable || it is TextView && it.text.isNotBlank() }.mapNotNull { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val what = "${view.javaClass.simpleName} ${name(view)} \"${(view as? TextView)?.text ?: ""}\""
            val scrolls = generateSequence(view.parent as? View) { it.parent as? View }.any {
                it is RecyclerView || it is android.widget.ScrollView || it is android.widget.HorizontalScrollView ||
                    it is androidx.core.widget.NestedScrollView || it is androidx.viewpager.widget.ViewPager
            }
            when {
                view.width == 0 || view.height == 0 -> "$what is ${view.width}x${view.height} px"
                !scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.width > root.width || at[1] + view.height > root.height) ->
                    "$what lies at ${at[0]},${at[1]} ${view.width}x${view.height}, off a ${root.width}x${root.height} screen"
                else -> null
            }
        }
    }

    private fun name(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    fun act(activity: Activity, step: String) {
        val all = roots(activity).flatMap { views(it) }
        when {
            step == "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            step.startsWith("tap ") -> {
                val text = step.removePrefix("tap ").trim()
                // Of the views with the text, one that a tap reaches goes first (a row, not a heading of the same text).
                fun reached(view: View) = generateSequence(view) { it.parent as? View }.any { it.isClickable || it.parent is android.widget.AdapterView<*> }
                fun find(all: List<View>) = all.filterIsInstance<TextView>().filter { it.text.toString() == text }.let { it.firstOrNull(::reached) ?: it.firstOrNull() }
                    ?: all.filterIsInstance<TextView>().firstOrNull { it.text.contains(text, ignoreCase = true) }
                    ?: all.firstOrNull { name(it) == text }
                var view: View? = find(all)
                // The drawer's menu runs on below the screen: the user scrolls it down to the row.
                val menu = all.firstOrNull { name(it) == "menu_list" } as? androidx.recyclerview.widget.RecyclerView
                while (view == null && menu != null && menu.canScrollVertically(1)) {
                    menu.scrollBy(0, menu.height / 2 + 1)
                    view = find(roots(activity).flatMap { views(it) })
                }
                // A row of a list (a dialog's choices) that nothing in it takes goes to its list, as a touch on it does.
                val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is android.widget.AdapterView<*> }
                while (view != null && !view.isClickable && view !== row) view = view.parent as? View
                val list = row?.parent as? android.widget.AdapterView<*>
                when {
                    list != null && view === row && row?.isClickable == false ->
                        list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                    view == null -> println("[host] nothing to tap: $text")
                    else -> view.performClick()
                }
            }
            step.startsWith("touch ") -> {
                // A finger on the middle of the view with the text: what lies on top there takes it.
                val text = step.removePrefix("touch ").trim()
                val view = all.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
                if (view == null) println("[host] nothing to touch: $text") else {
                    val at = IntArray(2).also { view.getLocationInWindow(it) }
                    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
                    val time = android.os.SystemClock.uptimeMillis()
                    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
                }
            }
            step.startsWith("type ") -> {
                val (field, value) = step.removePrefix("type ").split('=', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
                val edit = all.filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == field || name(it) == field }
                if (edit == null) println("[host] no field: $field") else edit.setText(value)
            }
            step.startsWith("wait ") -> repeat(step.removePrefix("wait ").trim().toInt() * 5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(200)
            }
            else -> println("[host] unknown step: $step")
        }
    }
}

/** What a test of the app's jobs shares: the device's keystore, the server stand-in, and a new process after each test. */
abstract class AppJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    protected var server: StubServer = StubServer().start(8089, File("../stubs/server/data"))
        private set

    @After
    fun stop() {
        runCatching { server.stop() }
        AppHost.endProcess()
    }

    /** Serves a copy of the server data that [change] has changed; returns the copy's event file. */
    protected fun serveChangedData(change: (String) -> String): File {
        server.stop()
        val data = File(java.nio.file.Files.createTempDirectory("server").toFile(), "event.json")
        data.writeText(change(File("../stubs/server/data/event.json").readText()))
        server = StubServer().start(8089, data.parentFile)
        return data
    }

    protected fun step(activity: Activity, step: String): Activity {
        AppHost.act(activity, step)
        return AppHost.settle(activity)
    }

    /** The device's messaging service hands the app a push with [data]; once it is shown, the user taps it. */
    protected fun tapPush(activity: Activity, data: Map<String, String>): Activity {
        Robolectric.setupService(PushNotificationService::class.java).onMessageReceived(RemoteMessage.Builder("1@fcm.example").setData(data).build())
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun shown() = manager.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == data["title"] }
        repeat(20) { if (shown() == null) AppHost.settle(activity) }
        shown()!!.contentIntent.send()
        return AppHost.settle(activity)
    }
}
