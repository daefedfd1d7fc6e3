/*
 * Hosts the sessions pager and opens a session profile whenever its view model reports one. The
 * view model is built by a factory from this fragment's arguments, which the companion's bundle
 * builders fill. A bundle can carry a notification id with a session id, a hybrid deep link, or a
 * tab id with an optional day. Every key starts with this class's simple name.
 */
package com.teldelor.demo.session

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.demo.session.list.SessionPagerFragmentInterface
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The sessions pager: sessions, on-demand sessions and (with the old speaker list) speakers. A
 * session named by a notification or a hybrid deep link opens its profile.
 */
class SessionPagerFragment : SlidingFragment(), SessionPagerFragmentInterface {

    /**
     * Created lazily on first access, with the fragment's arguments passed unchanged to the
     * factory.
     */
    override val slidingViewModel: SessionPagerViewModel by viewModels { SessionPagerViewModel.ViewModelFactory(arguments) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so no profile opens once the view is gone. A null
        // event, or one whose infoOrNull is null, is skipped; otherwise the pair splits into the
        // hybrid value and the session.
        slidingViewModel.sessionToShowProfile.observe(viewLifecycleOwner) { event ->
            val (hybrid, session) = event?.infoOrNull ?: return@observe
            // Nothing opens while no activity is attached; the third argument is always null here.
            activity?.let { SessionProfileActivity.sessionProfile(it, session, null, hybrid) }
        }
    }

    companion object {
        /**
         * The prefix comes from the runtime class name, so renaming the class changes every key
         * below.
         */
        private val TAG = SessionPagerFragment::class.java.simpleName
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val TAG_SHOW_SESSION = "$TAG.show.session"
        val TAG_SHOW_SESSIONS_DAY = "$TAG.show.sessions.day"
        val TAG_HYBRID_DEEPLINK = "$TAG.hybrid.deeplink"
        val TAG_SHOW_SPEAKER = "$TAG.show.speaker"
        val TAG_SHOW_MODERATOR = "$TAG.show.moderator"

        // Tab ids as SessionPagerViewModel gives them to its items.
        private const val PAGE_SESSIONS = 100
        private const val PAGE_ONDEMAND = 200
        private const val PAGE_SPEAKERS = 300

        /**
         * Both values go into one bundle: the notification id, and the session to show.
         */
        fun bundleForNotificationSessionById(notificationId: Int, sessionId: Long): Bundle =
            bundleOf(ARG_NOTIFICATION_ID bundleTo notificationId, TAG_SHOW_SESSION bundleTo sessionId)

        fun bundleForHybridSessionByUid(deepLink: DeepLinkHybrid): Bundle =
            bundleOf(TAG_HYBRID_DEEPLINK bundleTo deepLink)

        /**
         * Uses the shared SlidingFragment tab key, so the pager picks the speakers tab by its id.
         */
        fun bundleForSpeakersTab(): Bundle = bundleOf(SlidingFragment.TAG_TAB_ID bundleTo PAGE_SPEAKERS)

        fun bundleForOndemandsTab(): Bundle = bundleOf(SlidingFragment.TAG_TAB_ID bundleTo PAGE_ONDEMAND)

        /**
         * The day may be null and is still written, next to the sessions tab id.
         */
        fun bundleForSessionsOnDay(day: String?): Bundle =
            bundleOf(SlidingFragment.TAG_TAB_ID bundleTo PAGE_SESSIONS, TAG_SHOW_SESSIONS_DAY bundleTo day)
    }
}
