/*
 * Wraps a table for the table list, with its selected flag and tableSwitchTime.
 */
package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel

data class MeetingWizardTableContainer(
    val item: MeetingTableDBModel,
    val tableSwitchTime: Long,
    val isSelected: Boolean,
)
