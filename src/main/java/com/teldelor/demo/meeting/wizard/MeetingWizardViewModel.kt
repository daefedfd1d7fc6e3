package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import kotlinx.coroutines.launch

class MeetingWizardViewModel : ViewModel() {
    // Validation
    fun validatePage(page: MeetingWizardPage) {
        // Runs in viewModelScope, so a pending validation is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // The next button is enabled only when the current page's validation returns an empty
            // result.
            _nextActionButtonEnable.value = when (page) {
                MeetingWizardPage.Info -> validateInfoPage().isEmpty()
                MeetingWizardPage.Schedule -> validateSchedulePage().isEmpty()
                MeetingWizardPage.Table -> validateTablePage().isEmpty()
            }
        }
    }
}
