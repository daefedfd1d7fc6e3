/*
 * Builds the one NavDirections for the wizard's Schedule-to-Tables step; the
 * ActionOnlyNavDirections carries that id with an empty argument Bundle.
 */
package com.teldelor.demo.meeting.wizard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldelor.demo.R;

public class MeetingWizardScheduleFragmentDirections {
  private MeetingWizardScheduleFragmentDirections() {
  }

  public static NavDirections actionMeetingWizardScheduleToTables() {
    return new ActionOnlyNavDirections(R.id.action_meetingWizard_Schedule_to_Tables);
  }
}
