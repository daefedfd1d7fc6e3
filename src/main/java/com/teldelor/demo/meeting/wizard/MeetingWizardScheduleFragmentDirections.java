package com.teldelor.demo.meeting.wizard;

import c3.a_2;
import c3.u_2;

import com.teldelor.demo.R;

public class MeetingWizardScheduleFragmentDirections {
  private MeetingWizardScheduleFragmentDirections() {
  }

  /**
   * The only action defined for this step. It carries just the id and no arguments.
   */
  public static u_2 actionMeetingWizardScheduleToTables() {
    return new a_2(R.ViewIds.action_meetingWizard_Schedule_to_Tables);
  }
}
