/*
 * Turns a sessions deep link into navigation: a numeric second path segment opens one session
 * profile, and any other link opens the sessions menu with a bundle built from the link. action
 * first picks the tab or day, and may switch to a plain list when a settings flag is set. It then
 * starts a main-thread coroutine that gathers query filters through getFilters and opens the menu
 * from its callback. Filters come either from the repository, looked up by the "hash" parameter,
 * or from the link's own query.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.extension.log
import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.libraries.utils.extension.set
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SessionsHandler(
    private val uri: Uri
) : LocalLinkFabric() {

    companion object {
        val TAG: String = SessionsHandler::class.java.simpleName
        /**
         * Splits on "|" and drops pieces that are not valid longs, so "3|a|7" gives [3, 7] and ""
         * gives an empty list.
         */
        fun fromList(text: String): List<Long> {
            return text.split("|").mapNotNull { it.toLongOrNull() }
        }
    }

    private suspend fun getFilters(
        uri: Uri,
        callback: ((List<QueryFilter>?) -> Unit)
    ) {
        val result: MutableList<QueryFilter> = mutableListOf()

        val hash = uri.getQueryParameter("hash")
        "getFilters# hash: $hash".log()
        // With a hash, the repository lookup alone delivers the filters, and the query is not
        // parsed.
        if (hash != null) {
            AppDelegate.getInstance().linkHashRepository?.getFiltersByHash(hash, callback)
        } else {
            val queries = withContext(Dispatchers.IO) {
                // Uses the encoded query, so values are split without URL decoding;
                // "selectedCat=3|7&etype=x" adds SessionCategory(3) and SessionCategory(7), and
                // "x" adds nothing.
                uri.encodedQuery?.split("&")?.mapNotNull { query ->
                    val values = query.split("=")
                    val key = values.firstOrNull()
                    // A pair with no "=" has no value and adds no filter.
                    values.getOrNull(1)?.let { parameter ->
                        "name: $key, parameter: $parameter".log(TAG)
                        val collection: List<QueryFilter>? = when(key) {
                            "selectedCat" -> fromList(parameter).map { id ->
                                QueryFilter.SessionCategory(id)
                            }
                            "ecategory" -> fromList(parameter).map { id ->
                                QueryFilter.SessionTag(id)
                            }
                            "etype" -> fromList(parameter).map { id ->
                                QueryFilter.SessionEType(id)
                            }
                            else -> null
                        }
                        // Filters accumulate in result, and unknown keys add nothing.
                        collection?.let { filters -> result.addAll(filters) }
                    }
                    key
                }
            }

            // Runs after withContext returns, so the callback gets the parsed list back on the
            // caller's dispatcher.
            callback(result)
        }
    }

    override fun action(
        activity: Activity?,
        callback: ((shouldHandle: Boolean, shouldContinue: Boolean) -> Unit)
    ) {

        "SessionsHandler#uri: $uri".log()

        // The second path segment, when numeric, is a session id
        var id: Long? = uri.pathSegments.getOrNull(1)?.toLongOrNull()
        // A session id wins over every query parameter, and handling stops here.
        if (id != null) {
            FlagSessionProfile.showById(activity, id)
            callback(true, true)
            return
        }

        var menu: ApplicationMenuItemBase? = AppDelegate.getInstance().config?.appMenuSessions
        var type: ApplicationMenuType = ApplicationMenuType.SessionsPager
        // The bundle starts with a timestamp entry, and the tab, day and filter entries are merged
        // into it below.
        val bundle = bundleOf("SessionsHandler# timestamp" to System.currentTimeMillis())

        val pageQuery = uri.getQueryParameter("page")
        "SessionsHandler# page: $pageQuery".log(TAG)
        when(pageQuery) {
            "speakers" -> {
                bundle.putAll(SessionPagerFragment.bundleForSpeakersTab())
            }
            "ondemand" -> {
                bundle.putAll(SessionPagerFragment.bundleForOndemandsTab())
            }
            else -> {
                val dayQuery = uri.getQueryParameter("day")
                "SessionsHandler# day: $dayQuery".log(TAG)
                bundle.putAll(SessionPagerFragment.bundleForSessionsOnDay(dayQuery))
                // With this setting on, a day link opens the list type with no menu item instead
                // of the pager.
                if (AppDelegate.getInstance().commonSettings.enableHandleLinkHiddenMenu) {
                    type = ApplicationMenuType.SessionsList
                    menu = null
                }
            }
        }

        // Filter lookup may suspend, so opening the menu and reporting back happen inside this
        // coroutine, after action has returned.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            getFilters(uri) { filters ->
                "SessionsHandler#query filters: $filters".log(TAG)
                filters?.let {
                    // Filters are stored under "query" as an ArrayList.
                    bundle.set("query", ArrayList(it))
                }
                "SessionsHandler#query bundle: $bundle".log(TAG)
                val shouldShow = !bundle.isEmpty
                if (shouldShow) {
                    MainActivity.openMenu(activity, menu, type, bundle)
                }
                // The link always reports that handling should continue.
                callback(shouldShow, true)
            }
        }
    }
}
