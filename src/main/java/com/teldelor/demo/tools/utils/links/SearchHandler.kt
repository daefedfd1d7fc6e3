/*
 * Turns a link's query string into a list of QueryFilter values and opens the matching menu screen
 * with them. action starts a coroutine that runs getFilters, which splits the encoded query into
 * name=value pairs and hands each one, by name, to the companion parsers. When a hash parameter is
 * present, the locally parsed list is dropped and the link hash repository supplies the filters
 * instead. The callback then picks a menu item and type from the path (and sometimes the page
 * parameter), and passes the filters in a bundle to MainActivity.openMenu.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import android.net.Uri
import androidx.annotation.WorkerThread
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Link with parsing query parameters. Request filter by hash value
 *
 * @param uri Source of url
 * */
class SearchHandler( val uri: Uri ): LocalLinkFabric() {

    companion object {
        private val TAG = SearchHandler::class.java.simpleName

        @WorkerThread
        fun fromFilters(parameter: String): List<QueryFilter>? {
            // The map calls are used only for this side effect. Each entry of each JSON object
            // becomes one Profile filter, so [{"a":"1","b":"2"},{"c":"3"}] gives three filters.
            val result = mutableListOf<QueryFilter>()
            return try {
                val str = Uri.decode(parameter)
                Gson()
                    .fromJson<Iterable<MutableMap<String, String>>>(
                        str, object : TypeToken<Iterable<MutableMap<String, String>>>() {}.type
                    )
                    ?.map {
                        it.map { entry ->
                            result.add(QueryFilter.Profile(key = entry.key, value = entry.value))
                        }
                    }
                result
            } catch (e: JsonSyntaxException) {
                // Malformed JSON gives null, which getFilters skips. If Gson returns null, the
                // empty result list is returned.
                null
            }
        }

        @WorkerThread
        fun fromList(text: String): List<Long> =
            text.split(",").mapNotNull {
                // Parts that are not numbers are dropped, so "3,x,7" gives [3, 7] and an empty
                // text gives an empty list.
                it.toLongOrNull()
            }

        @WorkerThread
        fun fromQuery(name: String, parameter: String): List<QueryFilter>? {
            // After the prefix comes the id, then an optional flag after '|'. "custom-filter-12|1"
            // gives id 12 with notEmpty true, "…12|0" gives false, and "…12" gives null. A name
            // without a numeric id is ignored.
            val params = name.removePrefix("custom-filter-").split("|")
            val id = params.firstOrNull()?.toLongOrNull() ?: return null
            // Each value makes one Custom filter sharing the id, so "5,6" gives two filters for id
            // 12.
            return fromList(parameter).map {
                val notEmpty = params.getOrNull(1)?.toIntOrNull()?.let { v -> v == 1 }
                QueryFilter.Custom(id, it, notEmpty)
            }
        }
    }

    @WorkerThread
    private suspend fun getFilters(uri: Uri, callback: (List<QueryFilter>?) -> Unit) {
        val filterList = mutableListOf<QueryFilter>()
        val hash = uri.getQueryParameter("hash")

        withContext(Dispatchers.IO) {
            // The raw encoded query is split, so an encoded '&' or '=' inside a value does not
            // break the pairs. Only fromFilters decodes its value. A literal second '=' cuts the
            // value at that point.
            uri.encodedQuery?.split("&")?.forEach { q ->
                val list = q.split("=")
                val name = list.firstOrNull() ?: return@forEach
                val parameter = list.getOrNull(1) ?: return@forEach

                // Unknown names and null results add nothing. Repeated names append again, so
                // duplicate filters are kept.
                when(name) {
                    "cfilters" -> fromFilters(parameter)
                    "isnew" -> when(parameter) {
                        "on", "1" -> listOf(QueryFilter.IsNew)
                        else -> null
                    }
                    "hall" -> fromList(parameter).map { QueryFilter.Hall(it) }
                    "ecats" -> fromList(parameter).map { QueryFilter.ExhibitorCategory(it) }
                    "pcat" -> fromList(parameter).map { QueryFilter.ParticipantCategory(it) }
                    "country" -> fromList(parameter).map { QueryFilter.Country(it) }
                    "tag" -> fromList(parameter).map { QueryFilter.Tag(it) }
                    else -> when {
                        name.startsWith("custom-filter-") -> fromQuery(name, parameter)
                        else -> null
                    }
                }?.let {
                    filterList.addAll(it)
                }
            }
        }

        // Without a hash, the locally parsed filters are passed on. With a hash, the repository
        // answers through the same callback, and filterList is not used.
        if (hash == null) {
            callback(filterList)
            return
        }

        AppDelegate.instance.linkHashRepository?.getFiltersByHash(hash, callback)
    }

    override fun action(
        activity: Activity?,
        callback: (executed: Boolean, finishActivity: Boolean) -> Unit
    ) {
        // A new scope is created on each call and is not tied to the activity's lifecycle.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            getFilters(uri) { filters ->
                val clean = cleanPath(uri)
                // Segments come from the cleaned uri, while the page parameter below is still read
                // from the original uri.
                val pathSegments = clean.pathSegments
                val result = filters?.let {
                    val hasCommands = true

                    val bundle = bundleOf(
                        "query" bundleTo ArrayList(it),
                        "timestamp" bundleTo System.currentTimeMillis(),
                    )

                    // For example, /participants?page=buyers gives the buyers menu,
                    // /marketplace/brands gives Brands, and /marketplace?page=products gives
                    // Products. An empty path or an unknown segment leaves the pair null, and the
                    // link is reported as not handled.
                    val (item, type) = when(pathSegments.firstOrNull()?.lowercase()) {
                        null -> null
                        "participants", "delegates" -> when (uri.getQueryParameter("page")) {
                            "speakers" -> AppDelegate.instance.config?.appMenuSpeakers to ApplicationMenuType.Speakers
                            "buyers" -> AppDelegate.instance.config?.appMenuBuyers to ApplicationMenuType.Buyers
                            else -> AppDelegate.instance.config?.appMenuParticipants to ApplicationMenuType.Visitors
                        }
                        "buyers" -> AppDelegate.instance.config?.appMenuBuyers to ApplicationMenuType.Buyers
                        "speakers" -> AppDelegate.instance.config?.appMenuSpeakers to  ApplicationMenuType.Speakers
                        "exhibitors" -> AppDelegate.instance.config?.appMenuExhibitors to ApplicationMenuType.Exhibitors
                        "brands" -> AppDelegate.instance.config?.appMenuBrands to ApplicationMenuType.Brands
                        "products" -> AppDelegate.instance.config?.appMenuProducts to ApplicationMenuType.Products
                        "marketplace" -> when((pathSegments.getOrNull(1) ?: uri.getQueryParameter("page"))?.lowercase()) {
                            "exhibitors" -> AppDelegate.instance.config?.appMenuExhibitors to ApplicationMenuType.Exhibitors
                            "products" -> AppDelegate.instance.config?.appMenuProducts to ApplicationMenuType.Products
                            "brands" -> AppDelegate.instance.config?.appMenuBrands to ApplicationMenuType.Brands
                            else -> null
                        }
                        else -> null
                    } ?: return@let false

                    // The pair can exist while its menu item is null. In that case, the menu is
                    // opened only if the hidden-menu setting is enabled; otherwise nothing opens
                    // and the result is false.
                    val canHidden = item == null && !AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu

                    if (!canHidden) {
                        MainActivity.openMenu(activity, item, type, bundle)
                    }

                    hasCommands && !canHidden
                }

                // Null filters also give false. finishActivity is true in every case.
                callback(result ?: false, true)
            }
        }
    }
}
