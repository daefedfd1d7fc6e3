/*
 * Builds the one NavDirections that moves the meeting wizard from its Info step to Schedule,
 * holding only the action id.
 */
package com.teldelor.demo.meeting.wizard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldelor.demo.R;

public class MeetingWizardInfoFragmentDirections {
  private MeetingWizardInfoFragmentDirections() {
  }

  public static NavDirections actionMeetingWizardInfoToSchedule() {
    return new ActionOnlyNavDirections(R.id.action_meetingWizard_Info_to_Schedule);
  }
}
