package com.teldelor.demo.meeting.wizard;

import c3.a_2;
import c3.u_2;

import com.teldelor.demo.R;

public class MeetingWizardInfoFragmentDirections {
  private MeetingWizardInfoFragmentDirections() {
  }

  /**
   * The only action defined for this step. It carries just the id and no arguments.
   */
  public static u_2 actionMeetingWizardInfoToSchedule() {
    return new a_2(R.ViewIds.action_meetingWizard_Info_to_Schedule);
  }
}
