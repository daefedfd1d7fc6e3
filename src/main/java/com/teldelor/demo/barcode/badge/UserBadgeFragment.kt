package com.teldelor.demo.barcode.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's digital badge (its screen belongs to the badge part); it takes the event and the
 * account it is shown for, or (opened from the menu) the signed-in user's.
 */
class UserBadgeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_badge, container, false)

    /** The person's name, company and the code that the scanners read. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val accountId = arguments?.getLong(ARG_ACCOUNT)?.takeIf { it > 0 } ?: AppDelegate.instance.userId
        viewLifecycleOwner.lifecycleScope.launch {
            val account = withContext(Dispatchers.IO) { AppDelegate.instance.dbRoom.accountDao().getAccountEntity(accountId) }
            view.requireViewById<TextView>(R.id.badge_name).text = account?.shortTitle
            view.requireViewById<TextView>(R.id.badge_company).text = account?.companyname
            view.requireViewById<TextView>(R.id.badge_code).text = account?.barCode
        }
    }

    companion object {
        const val ARG_EVENT = "UserBadgeFragment.event"
        const val ARG_ACCOUNT = "UserBadgeFragment.account"

        fun newInstance(event: Event?, user: User?) = UserBadgeFragment().apply {
            arguments = bundleOf(ARG_EVENT to event?.id, ARG_ACCOUNT to user?.accountId)
        }
    }
}
