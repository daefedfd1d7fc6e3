package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeetingWizardViewModel.loadOtherContents(): List<ContentContainer> {
    // A null result from otherContentsList() becomes an empty list, never null.
    return withContext(Dispatchers.IO) {
        otherContentsList()
    } ?: emptyList()
}
