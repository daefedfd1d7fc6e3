/*
 * Reacts to a check-in event on the meeting profile screen. When the event carries an email, it
 * shows a success message containing that email in the success color. It then refreshes both side
 * lists with the accounts from the view model's current check-in list.
 */
package com.teldelor.demo.meeting.profile

import androidx.core.content.ContextCompat
import com.teldelor.demo.R
import com.teldelor.demo.models.livedata.SingleEventInfo

class CheckinInfoHandler(private val activity: MeetingProfileActivity) : (SingleEventInfo<String?>?) -> Unit {
    override fun invoke(info: SingleEventInfo<String?>?) {
        // If the event or its infoOrNull value is null, nothing is shown and neither list is
        // touched.
        info?.infoOrNull?.let { email ->
            activity.show(
                String.format(activity.getString(R.string.success_meeting_checked_account),
                    email
                ),
                ContextCompat.getColor(activity, R.color.success)
            )

            // Both side lists get the same checked accounts, and an absent fragment is skipped.
            activity.getOtherSideListFragment()?.updateChecked(
                activity.viewModel.favoriteObject.value.checkin.map { it.account }
            )
            activity.getMainSideListFragment()?.updateChecked(
                activity.viewModel.favoriteObject.value.checkin.map { it.account }
            )
        }
    }

}
