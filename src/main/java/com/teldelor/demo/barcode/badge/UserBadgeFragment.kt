package com.teldelor.demo.barcode.badge

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User

/**
 * The user's digital badge (its screen belongs to the badge part); it takes the event and the
 * account it is shown for.
 */
class UserBadgeFragment : Fragment() {

    companion object {
        const val ARG_EVENT = "UserBadgeFragment.event"
        const val ARG_ACCOUNT = "UserBadgeFragment.account"

        fun newInstance(event: Event?, user: User?) = UserBadgeFragment().apply {
            arguments = bundleOf(ARG_EVENT to event?.id, ARG_ACCOUNT to user?.accountId)
        }
    }
}
