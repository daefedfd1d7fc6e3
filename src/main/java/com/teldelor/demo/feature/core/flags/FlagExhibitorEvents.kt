package com.teldelor.demo.feature.core.flags

import androidx.fragment.app.Fragment
import com.teldelor.demo.feature.core.FeatureToggleCoordinator
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.SessionsPagedFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilder
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilderParams
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The exhibitors' events: all of them or the user's own (favourite) ones, in the app or, for the
 * whole list while the web list is switched on, on the event's web site.
 */
object FlagExhibitorEvents {
    private const val FEATURE_WEB_LIST = "ExhibitorEventsWebList"

    fun getFragment(): Fragment = SessionPagerFragment().apply {
        arguments = bundleOf(SessionsPagedFragment.ARG_PRESENT_TYPE bundleTo SessionPresentType.ExhibitorEvent)
    }

    fun getMyFragment(): Fragment = SessionPagerFragment().apply {
        arguments = bundleOf(
            SessionsPagedFragment.ARG_PRESENT_TYPE bundleTo SessionPresentType.ExhibitorEvent,
            SessionsPagedFragment.ARG_FAVORITE bundleTo true
        )
    }

    /** The web list, or null while it is switched off and the app shows the list itself. */
    fun getUrl(params: OAuthLinkBuilderParams): String? =
        if (FeatureToggleCoordinator.getInstance().isEnabled(FEATURE_WEB_LIST))
            OAuthLinkBuilder.ExhibitorEventList(params).createLink()
        else null

    fun getMyUrl(params: OAuthLinkBuilderParams): String =
        OAuthLinkBuilder.MyExhibitorEvents(params).createLink()
}
