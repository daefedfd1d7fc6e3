/*
 * Builds the sessions and on-demand list fragments and their argument bundles. A nullable
 * favourite flag counts as false.
 */
package com.teldelor.demo.feature.core.flags

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.core.FeatureToggleCoordinator
import com.teldelor.demo.feature.list.sessions.OnDemandPagedFragment
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.SessionsPagedFragment
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The sessions lists: the sessions by day and the on-demand sessions, of the event or of the
 * exhibitors (present type), and their arguments.
 */
object FlagSessionsList {
    /** The sessions pager keeps its own speakers tab only while this feature is switched on. */
    val isShowOldSpeakerListFragment: Boolean
        get() = FeatureToggleCoordinator.getInstance().isEnabled("ShowOldSpeakerListFragment")

    /**
     * This getter creates a new SessionsPagedFragment each time it is read; nothing is cached.
     */
    val sessionsListFragment: Fragment
        get() = SessionsPagedFragment()

    /**
     * Same as above: a new OnDemandPagedFragment on every read.
     */
    val ondemandListFragment: Fragment
        get() = OnDemandPagedFragment()

    /**
     * On the JVM, the property sessionsListFragment already has a getter named
     * getSessionsListFragment. JvmName renames this function so the two signatures don't clash.
     * Kotlin callers still call it getSessionsListFragment().
     */
    @JvmName("sessionsListFragmentOrNull")
    fun getSessionsListFragment(): Fragment? = SessionsPagedFragment()

    /**
     * Day, filters and hybrid deep link are passed through as given, even when null. The filters
     * go under the literal key "query". The favourite flag becomes true only when favorite is
     * exactly true, so null gives false.
     */
    fun bundleForSession(
        showSessionDay: String?,
        initialFilters: ArrayList<QueryFilter>?,
        initialDeepLinkHybrid: DeepLinkHybrid?,
        presentType: SessionPresentType,
        favorite: Boolean?
    ): Bundle = bundleOf(
        SessionsPagedFragment.TAG_SESSION_DAY bundleTo showSessionDay,
        "query" bundleTo initialFilters,
        SessionsPagedFragment.TAG_DEEPLINK_HYBRID bundleTo initialDeepLinkHybrid,
        SessionsPagedFragment.ARG_PRESENT_TYPE bundleTo presentType,
        SessionsPagedFragment.ARG_FAVORITE bundleTo (favorite == true)
    )

    /**
     * favoriteAndChat goes under ARG_FAVORITE and is true only when it is exactly true; null gives
     * false.
     */
    fun bundleForOndemand(presentType: SessionPresentType, favoriteAndChat: Boolean?): Bundle = bundleOf(
        OnDemandPagedFragment.ARG_PRESENT_TYPE bundleTo presentType,
        OnDemandPagedFragment.ARG_FAVORITE bundleTo (favoriteAndChat == true)
    )
}
