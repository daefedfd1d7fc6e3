package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.R

/**
 * The wizard pages, each with the id of its destination in the wizard's navigation graph.
 */
enum class MeetingWizardPage(val page: Int) {
    Info(R.id.meetingWizard_Info),
    Schedule(R.id.meetingWizard_Schedule),
    Table(R.id.meetingWizard_Tables),
}
