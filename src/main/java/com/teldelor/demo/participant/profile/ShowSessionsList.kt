/*
 * Shows or hides the sessions list by adding or removing a tagged child fragment, so repeated
 * calls with the same flag don't stack fragments.
 */
package com.teldelor.demo.participant.profile

import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.teldelor.demo.R
import com.teldelor.demo.feature.list.sessions.lite.SessionsPagedLiteFragment
import com.teldelor.demo.participant.profile.PersonProfileInfoFragment.Companion.TAG
import com.teldelor.demo.participant.profile.PersonProfileInfoFragment.Companion.TAG_FRAGMENT_SESSIONS
import timber.log.Timber

internal suspend fun PersonProfileInfoFragment.showSessionsList(show: Boolean) {
    Timber.tag(TAG).d("showSessionsList# $show")

    // The tag lookup tells whether a sessions fragment already exists, which makes both branches
    // no-ops when the state already matches.
    val f = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_SESSIONS)
    Timber.tag(TAG).d("showSessionsList# fragment: $f")

    binding.sessionsContainer.isVisible = show
    if (show && f == null) {
        // Without an account or account id nothing is added, so the container stays visible but
        // empty.
        viewModel.person.value.account?.accountId?.let { accountId ->
            Timber.tag(TAG).d("showSessionsList# accountId: $accountId")
            childFragmentManager.commit {
                replace(R.id.sessions_list, SessionsPagedLiteFragment.create(accountId), TAG_FRAGMENT_SESSIONS)
            }
        }
    } else if (!show && f != null) {
        // Hiding removes the fragment, so a later show builds a fresh one for the current account.
        childFragmentManager.commit {
            remove(f)
        }
    }
}
