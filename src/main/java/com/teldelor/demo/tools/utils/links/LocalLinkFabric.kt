/*
 * Routes in-app deep links: handleLink normalises a Uri with cleanPath, picks a LocalLinkFabric
 * subclass by the lowercased first path segment, and runs that handler's action with the caller's
 * callback. When no route matches, the callback gets false and true. openNotificationLink builds a
 * Uri from a notification link and an optional front base and sends it through handleLink. If the
 * handler reports failure, it opens a Custom Tab instead, then sends notification analytics.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.extension.isValidUrl

sealed class LocalLinkFabric {

    abstract fun action(activity: Activity?, callback: (Boolean, Boolean) -> Unit)

    companion object {
        private val TAG = LocalLinkFabric::class.java.simpleName
        // Known first segments, compared lowercased in cleanPath. Exhibitors and products have no
        // branch in handleLink, so after cleaning they still end in callback(false, true).
        private val firstPathSegments = listOf("search", "speakers", "delegates", "participants",
                "mapviewer", "floorplan", "events", "exhibitor", "brands", "profile",
                "moderator", "speaker", "app-page", "marketplace",
                "exhibitors", "products", "brands", "team-schedule", "team-meetings",
                "schedule", "meetings", "sessions")

        private fun openCustomWebTabs(context: Context, link: String, front: String) {
            val uri = Uri.parse(if (link.isValidUrl()) link else if (front.isValidUrl()) "$front/${link.trimStart('/')}" else "https://${link.trimStart('/')}")
            val builder = CustomTabsIntent.Builder()
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ColorManager.color1)
                    .build()

            builder.setDefaultColorSchemeParams(colorSchemeParams)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, uri)
        }

        const val QueryArgument = "query"

        // Removes the first path segment unconditionally and keeps query and fragment, so
        // /search/abc becomes /abc.
        private fun Uri.removeFirstSegment(): Uri {
            return this.buildUpon().path(null).also { builder ->
                this.pathSegments.drop(1).forEach {
                    builder.appendPath(it)
                }
            }.build()
        }

        // Drops a leading path segment that is not one of the known routes
        fun cleanPath(uri: Uri) = uri.buildUpon().path(null).also { builder ->
            uri.pathSegments?.toMutableList()?.let { pathList ->
                if (pathList.firstOrNull()?.lowercase()?.let { !firstPathSegments.contains(it) } == true) {
                    // Only one segment is removed: /en/speakers/12 becomes /speakers/12, while
                    // /SPEAKERS/12 is kept unchanged.
                    pathList.removeFirst()
                }
                pathList.forEach {
                    builder.appendPath(it)
                }
            }
        }.build()

        fun handleLink(uri: Uri, activity: Activity?, callback: (Boolean, Boolean) -> Unit = { _, _ -> }) {

            Log.d(TAG, "uri: $uri")
            val cleanedUri = cleanPath(uri)
            val pathList = cleanedUri.pathSegments
            // Because the segment is lowercased, /Events/7 reaches SessionsHandler. For app-page,
            // the text after the last # of the original uri is passed, or the whole uri string
            // when it has no #.
            val handler: LocalLinkFabric? = when (pathList?.firstOrNull()?.lowercase()) {
                "marketplace" -> SearchHandler(uri = cleanedUri)
                "speakers", "delegates", "participants" -> SearchHandler(uri = cleanedUri)
                "exhibitor" -> ExhibitorHandler(pathList.drop(1))
                "brands" -> BrandHandler(pathList.drop(1))
                "profile" -> {
                    Log.d(TAG, "cleanedUri = $cleanedUri")
                    Log.d(TAG, "pathList[1] =$pathList.getOrNull(1)}")
                    // The second segment is not lowercased, so /profile/Meetings falls through to
                    // ProfileHandler.
                    when (pathList?.getOrNull(1)){
                        "meetings", "team-meetings" -> MeetingsHandler(cleanedUri)
                        "schedule", "team-schedule" -> ScheduleHandler(cleanedUri)
                        else -> ProfileHandler(pathList.drop(1)) }
                }
                "speaker" -> SpeakerHandler(pathList.drop(1))
                "moderator" -> ModeratorHandler(pathList.drop(1))
                "floorplan", "mapviewer" -> FloorPlanHandler(cleanedUri)
                "events" -> SessionsHandler(cleanedUri)
                "app-page" -> CustomPageHandler(pathList.drop(1), uri.toString().split("#").last())
                "meetings","team-meetings" -> MeetingsHandler(cleanedUri)
                "schedule", "team-schedule" -> ScheduleHandler(cleanedUri)
                "sessions" -> SessionsHandler(cleanedUri)
                "search" -> SearchHandler(uri = cleanedUri.removeFirstSegment())
                else -> null
            }
            if (handler != null) {
                handler.action(activity, callback)
            } else {
                callback(false, true)
            }
        }

        fun openNotificationLink(activity: Activity?, front: String?, linkFromNotify: String, statListId: Int?) {
            // A null front becomes a placeholder that is not a valid URL. A relative link then
            // parses with it as the first segment, which cleanPath drops, so events/3 still routes
            // to events.
            val frontLink = front ?: "-----"
            val uri = Uri.parse(if (linkFromNotify.contains(frontLink)) linkFromNotify else "$frontLink/${linkFromNotify.trimStart('/')}")
            handleLink(uri, activity) { success, _ ->
                if (!success) {
                    // The fallback opens the raw notification link, not the composed uri. Without
                    // an activity the lambda returns here, so no analytics are sent.
                    if (activity != null) openCustomWebTabs(activity, linkFromNotify, frontLink) else return@handleLink
                }
                statListId?.also { AppDelegate.instance.analyticManager.sendNotificationAnalytic(it) }
            }
        }
    }
}
