// Stands in for the ExpoFP floor-plan view (com.expofp.fplan.FplanView), which no registry serves.
// It draws nothing: it fetches the event's plan from the given URL (a JSON list of booths with their
// level and position in metres, and of exhibitors with their slug and booth), keeps the events
// listener and location provider it is given, and answers booth, exhibitor and route requests
// through that listener as the plan page would. clickBooth plays the user's tap on a booth.
package com.expofp.fplan

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.expofp.fplan.location.IndoorLocation
import com.expofp.fplan.location.IndoorLocationProvider
import com.expofp.fplan.location.LocationProviderListener
import com.expofp.fplan.models.BoothDetails
import com.expofp.fplan.models.RouteBoothInfo
import com.expofp.fplan.models.RouteInfo
import com.expofp.fplan.models.RouteLineInfo
import com.expofp.fplan.models.RoutePointInfo
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.text.Normalizer
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.roundToInt

interface FpEventsListener {
    fun onFpConfigured()
    fun onFpConfigureError(code: Int, message: String?)
    fun onBoothClick(level: String?, boothName: String?)
    fun onExhibitorCustomButtonClick(url: String?, exhibitorId: Int, level: String?)
    fun onMessageReceived(message: String?)
    fun onDetails(boothDetails: BoothDetails?)
    fun onDirection(routeInfo: RouteInfo?)
}

/** How the plan is shown; routes are only built when [allowDirections]. */
class Settings(val showOverlay: Boolean, val allowDirections: Boolean) {
    var eventsListener: FpEventsListener? = null
        private set
    var locationProvider: IndoorLocationProvider? = null
        private set

    fun withEventsListener(listener: FpEventsListener?) = apply { eventsListener = listener }

    fun withLocationProvider(provider: IndoorLocationProvider?) = apply { locationProvider = provider }
}

class FplanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private class Booth(val id: String, val name: String, val externalId: String?, val level: String?, val x: Double, val y: Double)

    private val main = Handler(Looper.getMainLooper())
    private var settings: Settings? = null
    private val booths = LinkedHashMap<String, Booth>()
    private val exhibitors = HashMap<String, Pair<String, String>>()
    private var generation = 0

    var selectedBooth: String? = null
        private set
    var route: RouteInfo? = null
        private set

    private val listener get() = settings?.eventsListener

    /** The last fix of the location provider, where a route from "" starts. */
    private var position: IndoorLocation? = null
    private val positionListener = object : LocationProviderListener {
        override fun onStartSuccess() {}
        override fun onStartFailure(reason: String?) {}
        override fun onStopSuccess() { position = null }
        override fun onStopFailure(reason: String?) {}
        override fun onLocationUpdated(location: IndoorLocation?) { position = location }
    }

    /** Loads the plan; the query's extra item (a booth slug) preselects that booth. */
    fun load(url: String, settings: Settings) {
        this.settings = settings
        val current = ++generation
        thread(isDaemon = true) {
            val result = runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    if (code != HttpURLConnection.HTTP_OK) return@runCatching code to connection.responseMessage
                    JSONObject(connection.inputStream.bufferedReader().use { it.readText() }) to null
                } finally {
                    connection.disconnect()
                }
            }
            main.post {
                if (current != generation) return@post
                val (value, message) = result.getOrElse { -1 to it.message }
                if (value !is JSONObject) {
                    listener?.onFpConfigureError(value as Int, message as String?)
                    return@post
                }
                readPlan(value)
                listener?.onFpConfigured()
                settings.locationProvider?.addListener(positionListener)
                settings.locationProvider?.start()
                val target = Uri.parse(url).query.orEmpty().split('&').drop(1).firstOrNull()
                booths.values.firstOrNull { slug(it.name) == target }?.let { select(it) }
            }
        }
    }

    private fun readPlan(plan: JSONObject) {
        booths.clear()
        exhibitors.clear()
        val boothArray = plan.optJSONArray("booths")
        for (i in 0 until (boothArray?.length() ?: 0)) {
            val b = boothArray!!.getJSONObject(i)
            val name = b.getString("name")
            booths[name] = Booth(b.optString("id", name), name, b.optString("externalId").ifEmpty { null },
                b.optString("level").ifEmpty { null }, b.optDouble("x", 0.0), b.optDouble("y", 0.0))
        }
        val exhibitorArray = plan.optJSONArray("exhibitors")
        for (i in 0 until (exhibitorArray?.length() ?: 0)) {
            val e = exhibitorArray!!.getJSONObject(i)
            exhibitors[e.getString("slug")] = e.getString("id") to e.getString("booth")
        }
    }

    private fun slug(text: String) = Normalizer.normalize(text, Normalizer.Form.NFD)
        .replace("\\p{M}+".toRegex(), "").lowercase(Locale.ROOT)
        .replace("[^a-z0-9]+".toRegex(), "-").trim('-')

    private fun select(booth: Booth) {
        selectedBooth = booth.name
        listener?.onDetails(BoothDetails("booth", booth.id, booth.name, booth.externalId))
    }

    /** The user's tap on a booth; a name not on the plan is a tap beside the booths. */
    fun clickBooth(name: String?) {
        val booth = booths[name]
        listener?.onBoothClick(booth?.level, booth?.name)
        if (booth != null) select(booth) else {
            selectedBooth = null
            listener?.onDetails(null)
        }
    }

    /** Focuses an exhibitor given by its url or slug; reports it with the booth it stands at. */
    fun selectExhibitor(url: String) {
        val (id, boothName) = exhibitors[url.trimEnd('/').substringAfterLast('/')] ?: return
        val booth = booths[boothName] ?: return
        selectedBooth = booth.name
        listener?.onDetails(BoothDetails("exhibitor", id, booth.name, booth.externalId))
    }

    /** Builds the walk between two booths, from the current position for ""; null when there is none. */
    fun selectRoute(from: String, to: String) {
        val here = position?.takeIf { from.isEmpty() }?.let { Booth("", "", null, it.level, it.x, it.y) }
        val start = here ?: booths[from]
        val end = booths[to]
        val found = if (settings?.allowDirections != true || start == null || end == null || start === end) null else {
            val metres = hypot(end.x - start.x, end.y - start.y)
            val line = RouteLineInfo(RoutePointInfo(start.x, start.y), RoutePointInfo(end.x, end.y), end.level, metres)
            RouteInfo("${start.name} - ${end.name}", 1, RouteBoothInfo(start.name, start.name),
                RouteBoothInfo(end.name, end.name), "${metres.roundToInt()} m",
                ceil(metres / WALK_SPEED).toInt(), listOf(line))
        }
        route = found
        listener?.onDirection(found)
    }

    fun clear() {
        selectedBooth = null
        route = null
    }

    fun clearRoute() {
        route = null
    }

    /** Stops the location provider and any pending plan load. */
    fun stop() {
        generation++
        settings?.locationProvider?.takeIf { it.isRunning }?.stop()
    }

    fun destroy() {
        generation++
        settings = null
        booths.clear()
        exhibitors.clear()
    }

    private companion object {
        const val WALK_SPEED = 1.2
    }
}
