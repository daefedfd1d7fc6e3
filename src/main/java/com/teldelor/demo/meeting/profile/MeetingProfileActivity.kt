package com.teldelor.demo.meeting.profile

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.libraries.utils.extension.WeakRef
import com.teldelor.libraries.utils.extension.getQuantityStringZero
import com.teldelor.libraries.utils.extension.launchActivity
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingProfileActivity {

    companion object {
        @JvmStatic
        internal fun showMeetingProfile(origin: AppCompatActivity, meeting: UserMeetingEntity) {
            // Only a weak reference is kept while the meeting is loaded
            val weakSelf by WeakRef<Activity>(origin)
            // The lookup runs in the origin's lifecycle scope, so it is cancelled if that activity
            // is destroyed before the query returns.
            origin.lifecycleScope.launch {
                // The database query runs on the IO dispatcher. Its result comes back on the
                // caller's dispatcher before any activity is started.
                val meetingDbModel = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(meeting.id)
                }
                // If the repository is missing or the meeting is not found, nothing opens and
                // nothing is reported.
                if (meetingDbModel != null) {
                    // The origin may already be gone, and then no screen is launched.
                    weakSelf?.let {
                        showMeetingProfile(it, meetingDbModel)
                    }
                }
            }
        }

        /**
         * This works the same as showMeetingProfile, but looks the meeting up by id.
         */
        @JvmStatic
        internal fun showMeetingProfileById(origin: AppCompatActivity, meetingId: Long) {
            val weakSelf by WeakRef<Activity>(origin)
            origin.lifecycleScope.launch {
                val meetingDbModel = withContext(Dispatchers.IO) {
                    AppDelegate.instance.dbRepository?.meetingById(meetingId)
                }
                if (meetingDbModel != null) {
                    weakSelf?.let {
                        showMeetingProfile(it, meetingDbModel)
                    }
                }
            }
        }

        fun showMeetingProfile(origin: Activity, meeting: MeetingDbModel) {
            origin.launchActivity<MeetingProfileActivity> {
                putExtra(MEETING, meeting)
                putExtra("is_hierarchy", true)
            }
        }
    }

    /**
     * A null info, or an action not listed here, changes nothing.
     */
    fun onMeetingActionChanged(info: SingleEventInfo<MeetingProfileViewModel.Action>?) {
        when (info?.infoOrNull) {
            MeetingProfileViewModel.Action.MeetingConfirmed -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_confirmed_success)
                show(message)
            }
            MeetingProfileViewModel.Action.MeetingCancelled -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_cancelled_success)
                show(message)
            }
            MeetingProfileViewModel.Action.MeetingRescheduled -> {
                binding.meetingButtonsWrap.isEnabled = true

                val message = getString(R.string.meeting_reschedule_success)
                show(message)
            }
            else -> Unit
        }
    }

    /**
     * A positive minute shows its number, while zero or less shows the fixed "less than" text. For
     * example, 5 shows "5" with the plural label, and 0 uses the zero string.
     */
    private fun updateJoinRoomMinute(minute: Int) {
        if (minute > 0) {
            binding.joinRoomMinuteValue.text = minute.toString()
        } else {
            binding.joinRoomMinuteValue.setText(R.string.join_room_less_then)
        }
        val text = resources.getQuantityStringZero(R.plurals.join_room_minute, R.string.join_room_minute_zero, minute)
        binding.joinRoomMinuteText.text = text
    }

    private fun updateCheckinVisibility(visibility: Boolean) {
        binding.meetingCheckinButton.setHidden(!visibility)
    }

    /**
     * When check is false, the button is disabled and shows checkedInText.
     */
    private fun updateCheckinButton(check: Boolean) {
        binding.meetingCheckinButton.isEnabled = check
        binding.meetingCheckinButton.text = if (check) enableCheckinText else checkedInText
    }
}
