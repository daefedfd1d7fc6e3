/*
 * Turns the server's free-table list into local tables, publishes them and navigates from the
 * schedule step to the table step, or reports that no tables are free.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.R
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingWizardViewModel.handleAvailableTablesJob(
  list: List<ApiMeetingRepository.TableResponseItem>?
) {
  // Every exit path lowers progress exactly once.
  if (list.isNullOrEmpty()) {
    progress -= 1
    _actionState.value = MeetingActionContainer.ErrorMessage(R.string.meeting_wizard_no_free_tables, null)
    return
  }

  val ids = withContext(Dispatchers.Default) {
    list.map { it.id }
  }
  val tables = withContext(Dispatchers.IO) {
    repository?.tablesByList(ids)
  } ?: run {
    progress -= 1
    return
  }

  tablesListSource = tables
  updateTablesList()

  _nextActionFragment.value = SingleEventInfo(R.id.action_meetingWizard_Schedule_to_Tables)
  progress -= 1
}
