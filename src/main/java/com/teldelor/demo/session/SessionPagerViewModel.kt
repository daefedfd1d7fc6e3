/*
 * Builds the tab list for a session pager screen and publishes it through the inherited
 * _slidingItems. The tabs are a sessions tab, an on-demand tab and, behind a flag, a speakers tab.
 * ViewModelFactory reads launch values out of a Bundle and hands them to the constructor. During
 * init, one coroutine looks up a session from a hybrid deep link or a notification id and emits it
 * through sessionToShowProfile, while standardInit builds the tabs. A pending page and filter list
 * is written into the bundle of the first matching tab and then cleared, and updateOndemandTab
 * later inserts or removes the on-demand tab.
 */
package com.teldelor.demo.session

import android.os.Build
import android.os.Parcelable
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.core.flags.FlagSessionsList
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.feature.list.persons.SpeakerPagedFragment as SpeakersListFragment
import com.teldelor.demo.feature.list.sessions.SessionsPagedFragment as SessionsListFragment
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.set
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * page is a var because it is set to null once its filters have been applied to a tab;
 * SlidingViewModel only receives the value passed at construction.
 */
class SessionPagerViewModel(
    private var page: Int?,
    private val presentType: SessionPresentType,
    favoriteExhibitorEvents: Boolean?,
    showSessionDay: String?,
    @Suppress("UNUSED_PARAMETER") showOnDemandId: Long?,
    filters: ArrayList<QueryFilter>?,
    hybridDeepLink: DeepLinkHybrid?,
    sessionIdFromNotification: Long?,
    showSpeakerProfile: String?,
    showModeratorProfile: String?
) : SlidingViewModel(page) {
    /**
     * Set to null after being copied into a tab bundle, so later calls to updateOndemandTab do not
     * apply the same filters again.
     */
    private var filters: ArrayList<QueryFilter>? = filters

    /**
     * elementId 100 is the page value that standardInit checks before writing the day, filters and
     * deep link into this bundle; the title follows presentType, so any type other than Session
     * gets the exhibitor events string.
     */
    private val sessionTab = SlidingItem(
        _title = null,
        fragmentClass = null,
        bundle = FlagSessionsList.bundleForSession(
            showSessionDay = showSessionDay,
            initialFilters = filters,
            initialDeepLinkHybrid = hybridDeepLink,
            presentType = presentType,
            favorite = favoriteExhibitorEvents
        ),
        page = AnalyticPage.EventsList,
        elementId = 100,
        titleRes = if (presentType == SessionPresentType.Session) R.string.events else R.string.exhibitor_events,
        fragmentInstantiate = {
            FlagSessionsList.sessionsListFragment.also {
                Log.w(TAG, "sessionTab fragment: ${it.getObjectScopeName()}")
                Log.w(TAG, "sessionTab arguments: ${it.arguments?.keySet()}")
            }
        }
    )
    /**
     * This exact instance is what updateOndemandTab finds with contains and removes with remove,
     * so it must stay the one object placed in the list.
     */
    private val onDemandTab = SlidingItem(
        _title = null,
        fragmentClass = null,
        bundle = FlagSessionsList.bundleForOndemand(
            presentType = presentType,
            favoriteAndChat = favoriteExhibitorEvents
        ),
        page = AnalyticPage.OnDemandSessionsList,
        elementId = 200,
        titleRes = R.string.ondemand_sessions,
        fragmentInstantiate = {
            FlagSessionsList.ondemandListFragment.also {
                Log.w(TAG, "onDemandTab fragment: ${it.getObjectScopeName()}")
                Log.w(TAG, "onDemandTab arguments: ${it.arguments?.keySet()}")
            }
        }
    )
    /**
     * Unlike the other two tabs, this one names a fragment class instead of an instantiate lambda;
     * its bundle carries the filters under "query" plus the speaker and moderator profile values.
     */
    private val speakersTab = SlidingItem(
        _title = null,
        fragmentClass = SpeakersListFragment::class.java,
        bundle = bundleOf(
            "query" bundleTo filters,
            SpeakersListFragment.TAG_SHOW_PROFILE_SPEAKER bundleTo showSpeakerProfile,
            SpeakersListFragment.TAG_SHOW_PROFILE_MODERATOR bundleTo showModeratorProfile
        ),
        page = AnalyticPage.SpeakersList,
        elementId = 300,
        titleRes = R.string.speakers
    )
    /**
     * Written only from the init coroutine after a database lookup returns a non-null session; the
     * public sessionToShowProfile exposes it read-only.
     */
    internal val _sessionToShowProfile = MutableLiveData<SingleEventInfo<Pair<DeepLinkHybrid?, SessionDbModel>>>()
    val sessionToShowProfile: LiveData<SingleEventInfo<Pair<DeepLinkHybrid?, SessionDbModel>>> = _sessionToShowProfile

    val appDelegate = AppDelegate.instance

    /**
     * Both lookups run one after the other in the same coroutine. If the deep link and the
     * notification id each resolve to a session, the notification result is assigned second and
     * replaces the deep-link value.
     */
    init {
        Log.e(TAG, "#filters: $filters")
        viewModelScope.launch {
            hybridDeepLink?.let { hybrid ->
                val session = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.sessionByUId(hybrid.uid) }
                if (session != null) {
                    // The deep link's title is overwritten with the stored session title before
                    // the pair is emitted.
                    hybrid.title = session.title
                    _sessionToShowProfile.value = SingleEventInfo(Pair(hybrid, session))
                }
            }
            Log.e(TAG, "sessionIdFromNotification: $sessionIdFromNotification")
            sessionIdFromNotification?.let { id ->
                val session = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.sessionById(id) }
                if (session != null) {
                    Log.e(TAG, "session: $session")
                    _sessionToShowProfile.value = SingleEventInfo(Pair(null, session))
                }
            }
        }
        standardInit(showSessionDay = showSessionDay, initialDeepLinkHybrid = hybridDeepLink)
    }

    /**
     * Tab order is fixed: sessions first, then on-demand, then speakers if the flag allows.
     * Example: with page = 100, the day, filters and deep link go into the sessions bundle and
     * both filters and page become null. Any other page leaves them untouched.
     */
    private fun standardInit(showSessionDay: String?, initialDeepLinkHybrid: DeepLinkHybrid?) {
        viewModelScope.launch {
            val pages = mutableListOf<SlidingItem>()
            sessionTab.let {
                if (page == 100) {
                    it.bundle?.apply {
                        set(SessionsListFragment.TAG_SESSION_DAY, showSessionDay)
                        set("query", filters)
                        set(SessionsListFragment.TAG_DEEPLINK_HYBRID, initialDeepLinkHybrid)
                    }
                    filters = null
                    page = null
                }
                pages.add(it)
            }
            pages.add(onDemandTab)
            if (FlagSessionsList.isShowOldSpeakerListFragment)
                pages.add(speakersTab)
            // Published in one assignment, so observers receive the complete list rather than a
            // partly built one.
            _slidingItems.value = pages
            Log.w(TAG, "update items list: ${_slidingItems.value?.size}")
        }
    }

    /**
     * Example: with closeTab = false and presentType Session, the tab is required and is inserted
     * if missing. With closeTab = true, a present tab is removed. For ExhibitorEvent with
     * showOnDemandEvents true, the tab is never required. If no list has been published yet, items
     * is null and nothing changes.
     */
    fun updateOndemandTab(closeTab: Boolean) {
        Log.w(TAG, "updateOndemandTab: $closeTab")

        // exhibitor events that show on-demand events hide the separate on-demand tab
        val isSessionPresent = presentType == SessionPresentType.ExhibitorEvent &&
                appDelegate.event?.exEvensConfig?.showOnDemandEvents == true
        // A copy is edited and reassigned so the LiveData emits a new list instead of a mutated
        // one.
        val items = _slidingItems.value?.toMutableList()
        val isOndemandTabExist = _slidingItems.value?.contains(onDemandTab) ?: false
        val isOndemandTabRequired = !closeTab && !isSessionPresent
        items?.apply {
            if (isOndemandTabRequired && !isOndemandTabExist) {
                // Pending filters go into the on-demand bundle only when page equals 1; they are
                // then cleared, the same way standardInit clears them.
                if (filters != null && page == 1) {
                    onDemandTab.bundle?.apply {
                        set("query", filters)
                    }
                    filters = null
                    page = null
                }
                // Index 1 puts the tab right after the sessions tab, which standardInit always
                // adds first.
                add(1, onDemandTab)
            }
            if (isOndemandTabExist && !isOndemandTabRequired) {
                remove(onDemandTab)
            }
        }
        items?.let {
            _slidingItems.value = it
            Log.w(TAG, "update items list: ${_slidingItems.value?.size}")
        }
    }

    /**
     * Removals act on the Bundle instance passed in, so a later create call with the same Bundle
     * finds these keys gone and falls back to null or default values.
     */
    class ViewModelFactory(private var arguments: Bundle?) : ViewModelProvider.Factory {
        // each argument is removed after reading so it is applied only once
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val filters: ArrayList<QueryFilter>? = arguments?.run {
                // API 33 and later use the typed getter; older versions use the deprecated untyped
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                     getParcelableArrayList("query", QueryFilter::class.java)
                else
                    @Suppress("DEPRECATION")
                    getParcelableArrayList("query")
            }
            arguments?.remove("query")

            val page = arguments?.run { getIntOptional("initial page") }
            arguments?.remove("initial page")

            // The key is removed before the check. Only positive ids are confirmed as read,
            // together with the current event id and user id; zero or negative ids are dropped.
            arguments?.getIntOptional(SessionPagerFragment.ARG_NOTIFICATION_ID)?.run {
                arguments?.remove(SessionPagerFragment.ARG_NOTIFICATION_ID)
                if (this > 0) {
                    SynchroManager.confirmNotificationReaded(this, AppDelegate.instance.event?.id, AppDelegate.instance.userId)
                }
            }

            val sessionIdFromNotification = arguments?.run { getLongOptional(SessionPagerFragment.TAG_SHOW_SESSION) }
            arguments?.remove(SessionPagerFragment.TAG_SHOW_SESSION)

            val showSessionDay = arguments?.getString(SessionPagerFragment.TAG_SHOW_SESSIONS_DAY)
            arguments?.remove(SessionPagerFragment.TAG_SHOW_SESSIONS_DAY)

            val hybridDeepLink = arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                     getParcelable(SessionPagerFragment.TAG_HYBRID_DEEPLINK, DeepLinkHybrid::class.java)
                else
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>(SessionPagerFragment.TAG_HYBRID_DEEPLINK) as? DeepLinkHybrid
            }
            arguments?.remove(SessionPagerFragment.TAG_HYBRID_DEEPLINK)

            // Bundle.getBoolean returns false for a missing key, so this value is null only when
            // arguments itself is null.
            val favoriteExhibitorEvents = arguments?.getBoolean("argument.favorite")
            arguments?.remove("argument.favorite")

            val showSpeakerProfile = arguments?.getString(SessionPagerFragment.TAG_SHOW_SPEAKER)
            arguments?.remove(SessionPagerFragment.TAG_SHOW_SPEAKER)

            val showModeratorProfile = arguments?.getString(SessionPagerFragment.TAG_SHOW_MODERATOR)
            arguments?.remove(SessionPagerFragment.TAG_SHOW_MODERATOR)

            // A missing value, or one of another type, falls back to SessionPresentType.Session.
            val presentType = arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                     getSerializable("argument.present.type", SessionPresentType::class.java) as? SessionPresentType
                else
                    @Suppress("DEPRECATION")
                    getSerializable("argument.present.type") as? SessionPresentType

            } ?: SessionPresentType.Session

            // The new instance is returned only when the requested class is assignable from
            // SessionPagerViewModel; otherwise IllegalArgumentException is thrown.
            return (SessionPagerViewModel(
                page = page,
                presentType = presentType,
                showSessionDay = showSessionDay,
                showOnDemandId = null,
                filters = filters,
                hybridDeepLink = hybridDeepLink,
                favoriteExhibitorEvents = favoriteExhibitorEvents,
                sessionIdFromNotification = sessionIdFromNotification,
                showSpeakerProfile = showSpeakerProfile,
                showModeratorProfile = showModeratorProfile
            ) as T).takeIf {
                modelClass.isAssignableFrom(SessionPagerViewModel::class.java)
            } ?: throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private val TAG = SessionPagerViewModel::class.java.simpleName
    }
}
