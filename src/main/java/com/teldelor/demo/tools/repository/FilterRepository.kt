/*
 * Keeps ten kinds of filter data in memory, fetches them from the front API, and caches each one
 * in app preferences as the JSON of a pair of user id and data. On start it restores the cached
 * values that belong to the constructor's user. It then collects the user-info state flow, and on
 * each distinct value it rebuilds the API client, clears every debounce timestamp and calls
 * getAllFilters. Each get...Filters method either answers at once from memory or, when its last
 * fetch started more than 30 seconds ago, launches a job that reads the current user info and
 * calls updateFilters. handleSuccessResponse then stores the result in both the field and
 * preferences. All work runs in one supervised coroutine scope on the main dispatcher, except
 * restore, which moves to the IO dispatcher.
 */
package com.teldelor.demo.tools.repository

import android.content.Context
import android.util.Log
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.FilterResponseInterface
import com.teldelor.demo.filterable.manager.FilterType
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.FrontApiResponse
import com.teldelor.libraries.utils.networking.Resource
import com.google.gson.Gson
import net.grandcentrix.tray.AppPreferences
import com.teldelor.libraries.utils.extension.fromJsonSafe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The scope combines three parts. A SupervisorJob keeps one failed or cancelled filter job from
 * cancelling its siblings or the init collector. The main dispatcher runs every launched job and
 * every fetch-path callback. An empty exception handler drops uncaught exceptions from launched
 * coroutines. A null user becomes -1, both in the state flow and in the id written beside cached
 * data.
 */
class FilterRepository (
    user: Long?,
    token: String?,
    apiUrl: String?,
    language: String = "en",
    private val sharedPreferences: AppPreferences,
    private val userAgent: String,
    context: Context? = null,
): CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }
) {

    companion object {
        /**
         * Log tag used when handleSuccessResponse logs an error status.
         */
        internal val TAG: String = FilterRepository::class.java.simpleName

        /**
         * Preference keys, one per filter kind; each value is the JSON of Pair(user id, filter
         * data) written by handleSuccessResponse and read back by restore.
         */
        private const val PRODUCT_KEY = "filter.product"
        private const val BRAND_KEY = "filter.brand.key"
        private const val DELEGATE_KEY = "filter.delegate"
        private const val BUYER_KEY = "filter.buyer.key"
        private const val SPEAKER_KEY = "filter.speaker"
        private const val SESSION_KEY = "filter.session"
        private const val EXHIBITOR_KEY = "filter.exhibitor"
        private const val ONDEMAND_KEY = "filter.ondemand"
        private const val EXHIBITOREVENT_KEY = "filter.exhibitor.event"
        private const val EXHIBITOREVENT_ONDEMAND_KEY = "filter.exhibitor.event.ondemand"

        /**
         * Debounce window: a kind is fetched again only when more than this many milliseconds have
         * passed since its last fetch started.
         */
        private const val INTERVAL = 30000 /* milliseconds */
    }

    // Last known filter data per kind, filled by restore from preferences and replaced by
    // handleSuccessResponse; null until either has run, or when a payload did not cast to the
    // expected type.
    internal var exhibitorEvents: FilterDataModel.ExhibitorEvent? = null
    internal var exhibitorEventsOndemand: FilterDataModel.ExhibitorEvent? = null
    internal var products: FilterDataModel.Product? = null
    internal var delegates: FilterDataModel.Delegate? = null
    internal var buyers: FilterDataModel.Buyer? = null
    internal var speakers: FilterDataModel.Speaker? = null
    internal var sessions: FilterDataModel.Session? = null
    internal var ondemand: FilterDataModel.Session? = null
    internal var exhibitors: FilterDataModel.Exhibitor? = null
    // Unlike the other caches this one is private, so outside code reaches it only through
    // getBrandFilters callbacks.
    private var brands: FilterDataModel.Brand? = null
    // Current fetch job per kind, kept so that starting a new fetch of the same kind can cancel
    // one still running.
    private var getExhibitorEventFiltersJob: Job? = null
    private var getExhibitorEventOndemandFiltersJob: Job? = null
    private var getProductFiltersJob: Job? = null
    private var getDelegateFiltersJob: Job? = null
    private var getBuyerFiltersJob: Job? = null
    private var getSpeakerFiltersJob: Job? = null
    private var getSessionFiltersJob: Job? = null
    private var getExhibitorFiltersJob: Job? = null
    private var getOnDemandFiltersJob: Job? = null
    private var getBrandFiltersJob: Job? = null

    // Holds the user, token, API URL and language used for requests. The collector in init resets
    // and reloads everything on each distinct value. Jobs read its value when they run, not when a
    // getter is called.
    private val userInfoStateFlow = MutableStateFlow(
        UserInfo(
            user = user ?: -1L,
            token = token,
            apiUrl = apiUrl,
            language = language
        )
    )

    // Start time in milliseconds of the last fetch per kind; 0 forces the next call to fetch,
    // because any current time is more than INTERVAL past it.
    internal var bounceProductLastTime: Long = 0
    internal var bounceDelegateLastTime: Long = 0
    internal var bounceBuyerLastTime: Long = 0
    internal var bounceSpeakerLastTime: Long = 0
    internal var bounceSessionLastTime: Long = 0
    internal var bounceExhibitorLastTime: Long = 0
    internal var bounceOnDemandLastTime: Long = 0
    internal var bounceBrandLastTime: Long = 0
    internal var bounceExhibitorEventLastTime: Long = 0
    internal var bounceExhibitorEventOndemandLastTime: Long = 0

    private val gson = Gson()
    // Rebuilt from apiUrl on every UserInfo emission; null when apiUrl is null, in which case
    // updateFilters sends nothing.
    internal var api: FrontApiManager? = null

    init {
        // Restore and collection share one coroutine, so restore finishes before the first
        // getAllFilters; the reverse order would let older cached values overwrite freshly fetched
        // ones. Because launch dispatches on Main, the fields are still null right after
        // construction.
        launch {
            restore(user ?: -1L)
            // rebuild the API client whenever the user data changes and reload the filters
            userInfoStateFlow.onEach { info ->
                api = info.apiUrl?.let { FrontApiManager(it, context) }
                // A StateFlow emits its current value on collection, so this runs once at start
                // and again on every distinct UserInfo. Filters fetched for other user data (no
                // event, no sign-in) are not this user's, so the debounce starts again.
                bounceProductLastTime = 0; bounceDelegateLastTime = 0; bounceBuyerLastTime = 0; bounceSpeakerLastTime = 0
                bounceSessionLastTime = 0; bounceExhibitorLastTime = 0; bounceOnDemandLastTime = 0; bounceBrandLastTime = 0
                bounceExhibitorEventLastTime = 0; bounceExhibitorEventOndemandLastTime = 0
                // Every timestamp was just cleared, so each getter called from here launches its
                // own fetch job.
                getAllFilters()
            }.launchIn(this)
        }
    }

    // Unlike the other getters, the callback here runs after updateFilters returns whether or not
    // a request was made. It therefore fires even when api is null or getFilter returns null, and
    // then receives the previous or null brands.
    fun getBrandFilters(callback: ((FilterDataModel.Brand?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last fetch at 1,000,000 ms and a call at 1,020,000 gives 20,000, not over
        // 30,000, so the cached value is returned; a call at 1,031,000 gives 31,000 and fetches.
        // Exactly 30,000 does not fetch.
        if (currentTimeMillis - bounceBrandLastTime > INTERVAL) {
            // The timestamp is set before the request, so calls during a slow or failed request
            // still get the old value until the window passes; a failure does not clear it.
            bounceBrandLastTime = currentTimeMillis
            // Cancels a same-kind request still running, such as one started for earlier user info
            // before the timestamps were reset, so it stops at its next suspension point instead
            // of storing an older result.
            getBrandFiltersJob?.cancel()
            getBrandFiltersJob = launch {
                // User info is read when the job starts on Main, so a value changed between the
                // call and the job's start is the one used.
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(FilterType.Brands, user, token, language)
                callback.invoke(brands)
            }
        } else {
            // Cached path: the callback runs synchronously on the caller's thread, while the fetch
            // path calls it later on Main.
            callback.invoke(brands)
        }
    }

    // Same debounce as getBrandFilters, but the callback goes into updateFilters. Once a fetch
    // starts, it runs only if api is set and getFilter returns a response, and is skipped
    // otherwise.
    fun getBuyerFilters(callback: ((FilterDataModel.Buyer?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceBuyerLastTime > INTERVAL) {
            bounceBuyerLastTime = currentTimeMillis
            getBuyerFiltersJob?.cancel()
            getBuyerFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Buyers,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(buyers) }
                )
            }
        } else {
            callback.invoke(buyers)
        }
    }

    // Delegate filters, with the same callback rule as getBuyerFilters: skipped entirely on a
    // fetch with no client or no response.
    fun getDelegateFilters(callback: ((FilterDataModel.Delegate?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceDelegateLastTime > INTERVAL) {
            bounceDelegateLastTime = currentTimeMillis
            getDelegateFiltersJob?.cancel()
            getDelegateFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Delegates,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(delegates) })
            }
        } else {
            callback.invoke(delegates)
        }
    }

    // Exhibitor filters; restore reads this kind's stored payload as nullable, so a stored null
    // restores as null for a matching user.
    fun getExhibitorFilters(callback: ((FilterDataModel.Exhibitor?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceExhibitorLastTime > INTERVAL) {
            bounceExhibitorLastTime = currentTimeMillis
            getExhibitorFiltersJob?.cancel()
            getExhibitorFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Exhibitors,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(exhibitors) })
            }
        } else {
            callback.invoke(exhibitors)
        }
    }

    // Exhibitor event filters, kept apart from the on-demand variant: each has its own field, key,
    // timestamp and job even though both hold FilterDataModel.ExhibitorEvent.
    fun getExhibitorEventFilters(callback: ((FilterDataModel.ExhibitorEvent?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceExhibitorEventLastTime > INTERVAL) {
            bounceExhibitorEventLastTime = currentTimeMillis
            getExhibitorEventFiltersJob?.cancel()
            getExhibitorEventFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.ExhibitorEvents,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(exhibitorEvents) })
            }
        } else {
            callback.invoke(exhibitorEvents)
        }
    }

    // On-demand exhibitor events; debounced independently, so fetching exhibitorEvents does not
    // refresh this field.
    fun getExhibitorEventOndemandFilters(callback: ((FilterDataModel.ExhibitorEvent?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceExhibitorEventOndemandLastTime > INTERVAL) {
            bounceExhibitorEventOndemandLastTime = currentTimeMillis
            getExhibitorEventOndemandFiltersJob?.cancel()
            getExhibitorEventOndemandFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.ExhibitorEventsOndemand,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(exhibitorEventsOndemand) })
            }
        } else {
            callback.invoke(exhibitorEventsOndemand)
        }
    }

    // Session filters; ondemand uses the same FilterDataModel.Session type but a separate field,
    // key and timestamp.
    fun getSessionFilters(callback: ((FilterDataModel.Session?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceSessionLastTime > INTERVAL) {
            bounceSessionLastTime = currentTimeMillis
            getSessionFiltersJob?.cancel()
            getSessionFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Sessions,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(sessions) })
            }
        } else {
            callback.invoke(sessions)
        }
    }

    // Speaker filters, following the same fetch-or-cache pattern; the callback receives speakers
    // after handleSuccessResponse has run.
    fun getSpeakerFilters(callback: ((FilterDataModel.Speaker?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceSpeakerLastTime > INTERVAL) {
            bounceSpeakerLastTime = currentTimeMillis
            getSpeakerFiltersJob?.cancel()
            getSpeakerFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Speakers,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(speakers) })
            }
        } else {
            callback.invoke(speakers)
        }
    }

    // On-demand session filters; the response is cast to FilterDataModel.Session, the same type as
    // sessions.
    fun getOnDemandFilters(callback: ((FilterDataModel.Session?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceOnDemandLastTime > INTERVAL) {
            bounceOnDemandLastTime = currentTimeMillis
            getOnDemandFiltersJob?.cancel()
            getOnDemandFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Ondemand,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(ondemand) })
            }
        } else {
            callback.invoke(ondemand)
        }
    }

    // Product filters, debounced by bounceProductLastTime and cancelled through
    // getProductFiltersJob like the others.
    fun getProductFilters(callback: ((FilterDataModel.Product?) -> Unit) = {}) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - bounceProductLastTime > INTERVAL) {
            bounceProductLastTime = currentTimeMillis
            getProductFiltersJob?.cancel()
            getProductFiltersJob = launch {
                val value = userInfoStateFlow.value
                val user = value.user
                val token = value.token
                val language = value.language
                updateFilters(filterType = FilterType.Products,
                    user = user,
                    token = token,
                    language = language,
                    callback = { callback.invoke(products) })
            }
        } else {
            callback.invoke(products)
        }
    }

    // Each getter applies its own debounce, so calling this within 30 seconds of earlier fetches
    // only hands cached values to no-op callbacks; right after the reset in init, all ten launch a
    // job. The jobs may finish in any order.
    internal fun getAllFilters() {
        getBrandFilters()
        getBuyerFilters()
        getDelegateFilters()
        getExhibitorFilters()
        getProductFilters()
        getSpeakerFilters()
        getSessionFilters()
        getOnDemandFilters()
        getExhibitorEventFilters()
        getExhibitorEventOndemandFilters()
    }

    // Calls with a null or empty apiUrl are ignored entirely, including any new user, token or
    // language. StateFlow skips a value equal to the current one, so the same four values cause no
    // reset; changing only lang reloads all filters.
    fun updateParameters(user: Long?, token: String?, apiUrl: String?, lang: String) {
        if (apiUrl.isNullOrEmpty().not()) {
            userInfoStateFlow.value = UserInfo(user ?: -1L, token, apiUrl, lang)
        }
    }

    // Despite its name it handles every status. On Success it updates the matching field and
    // preference key. On Loading it does nothing. On Error it only logs, leaving the field and the
    // stored JSON unchanged.
    private fun handleSuccessResponse(type: FilterType, user: Long, response: Resource<out FrontApiResponse<out FilterResponseInterface>>
    ) {
        when (val status = response.status) {
            is Resource.Status.Success -> {
                // Null when the response body or its payload is null; the null is still serialized
                // with the user id and written under the key.
                val data = response.data?.data
                // Stored with the user id so restore can drop entries saved for another user; this
                // is the user read by the job that made the request.
                val strings: String? = gson.toJson(Pair(user, data))
                when (type) {
                    FilterType.Products -> {
                        // Safe cast: a payload of another type sets the field to null instead of
                        // throwing, while that payload's JSON is still saved.
                        products = data as? FilterDataModel.Product
                        sharedPreferences.put(PRODUCT_KEY, strings)
                    }
                    FilterType.Brands -> {
                        brands = data as? FilterDataModel.Brand
                        sharedPreferences.put(BRAND_KEY, strings)
                    }
                    FilterType.Delegates -> {
                        delegates = data as? FilterDataModel.Delegate
                        sharedPreferences.put(DELEGATE_KEY, strings)
                    }
                    FilterType.Buyers -> {
                        buyers = data as? FilterDataModel.Buyer
                        sharedPreferences.put(BUYER_KEY, strings)
                    }
                    FilterType.Speakers -> {
                        speakers = data as? FilterDataModel.Speaker
                        sharedPreferences.put(SPEAKER_KEY, strings)
                    }
                    FilterType.Sessions -> {
                        sessions = data as? FilterDataModel.Session
                        sharedPreferences.put(SESSION_KEY, strings)
                    }
                    FilterType.Ondemand -> {
                        ondemand = data as? FilterDataModel.Session
                        sharedPreferences.put(ONDEMAND_KEY, strings)
                    }
                    FilterType.Exhibitors -> {
                        exhibitors = data as? FilterDataModel.Exhibitor
                        sharedPreferences.put(EXHIBITOR_KEY, strings)
                    }
                    FilterType.ExhibitorEvents -> {
                        exhibitorEvents = data as? FilterDataModel.ExhibitorEvent
                        sharedPreferences.put(EXHIBITOREVENT_KEY, strings)
                    }
                    FilterType.ExhibitorEventsOndemand -> {
                        exhibitorEventsOndemand = data as? FilterDataModel.ExhibitorEvent
                        sharedPreferences.put(EXHIBITOREVENT_ONDEMAND_KEY, strings)
                    }
                    else -> {}
                }
            }
            Resource.Status.Loading -> {}
            is Resource.Status.Error -> {
                // Only the exception from the error status is logged; no callback or cache change
                // follows.
                Log.e(TAG, "handleSuccessResponse#", status.error.exception)
            }
        }
    }

    // Sends nothing and skips the callback when api is null or getFilter returns null; a null
    // token is sent as an empty string. The callback runs after handleSuccessResponse, so it sees
    // the updated field on Success.
    private suspend fun updateFilters(filterType: FilterType, user: Long, token: String?, language: String, callback: () -> Unit = {}) {
        api?.let { api ->
            api.getFilter(token.orEmpty(), userAgent, filterType, language)?.let {
                handleSuccessResponse(filterType, user, it)
                callback.invoke()
            }
        }
    }

    // For each key, keeps the stored data only when its saved user id equals user, and removes the
    // key otherwise. Example: data saved for user 42 and restore(7) removes the key and leaves the
    // field null. A missing key, or JSON for which fromJsonSafe returns null, leaves both
    // untouched.
    private suspend fun restore(user: Long){
        withContext(Dispatchers.IO){
            sharedPreferences.getString(BRAND_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Brand>>(it)?.let {
                    // Both sides use -1 for no user, so data cached while signed out is restored
                    // on a later signed-out start; only the user id is compared, not the language
                    // or URL.
                    if (it.first == user) {
                        brands = it.second
                    } else {
                        sharedPreferences.remove(BRAND_KEY)
                    }
                }
            }
            sharedPreferences.getString(BUYER_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Buyer>>(it)?.let {
                    if (it.first == user) {
                        buyers = it.second
                    } else {
                        sharedPreferences.remove(BUYER_KEY)
                    }
                }
            }
            sharedPreferences.getString(DELEGATE_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Delegate>>(it)?.let {
                    if (it.first == user) {
                        delegates = it.second
                    } else {
                        sharedPreferences.remove(DELEGATE_KEY)
                    }
                }
            }
            sharedPreferences.getString(EXHIBITOR_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Exhibitor?>>(it)?.let {
                    if (it.first == user) {
                        exhibitors = it.second
                    } else {
                        sharedPreferences.remove(EXHIBITOR_KEY)
                    }
                }
            }
            sharedPreferences.getString(PRODUCT_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Product>>(it)?.let {
                    if (it.first == user) {
                        products = it.second
                    } else {
                        sharedPreferences.remove(PRODUCT_KEY)
                    }
                }
            }
            sharedPreferences.getString(SESSION_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Session?>>(it)?.let {
                    if (it.first == user) {
                        sessions = it.second
                    } else {
                        sharedPreferences.remove(SESSION_KEY)
                    }
                }
            }
            sharedPreferences.getString(ONDEMAND_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Session?>>(it)?.let {
                    if (it.first == user) {
                        ondemand = it.second
                    } else {
                        sharedPreferences.remove(ONDEMAND_KEY)
                    }
                }
            }
            sharedPreferences.getString(SPEAKER_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.Speaker>>(it)?.let {
                    if (it.first == user) {
                        speakers = it.second
                    } else {
                        sharedPreferences.remove(SPEAKER_KEY)
                    }
                }
            }
            sharedPreferences.getString(EXHIBITOREVENT_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.ExhibitorEvent>>(it)?.let {
                    if (it.first == user) {
                        exhibitorEvents = it.second
                    } else {
                        sharedPreferences.remove(EXHIBITOREVENT_KEY)
                    }
                }
            }
            sharedPreferences.getString(EXHIBITOREVENT_ONDEMAND_KEY, null)?.let {
                gson.fromJsonSafe<Pair<Long, FilterDataModel.ExhibitorEvent>>(it)?.let {
                    if (it.first == user) {
                        exhibitorEventsOndemand = it.second
                    } else {
                        sharedPreferences.remove(EXHIBITOREVENT_ONDEMAND_KEY)
                    }
                }
            }
        }
    }

    // Its generated equals decides whether a new value reaches the collector in init: an update is
    // dropped only when all four fields match the current value.
    data class UserInfo(
        val user: Long,
        val token: String? = null,
        val apiUrl: String? = null,
        val language: String
    )

}
