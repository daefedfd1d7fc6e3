/*
 * Applies a screen-state event to the activity: it hides the progress bar, then switches to lead
 * editing, lead preview or person-only preview, or closes the screen.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.barcode.editcontact.EditContactViewModel.ScreenViewState.Finish
import com.teldelor.demo.barcode.editcontact.EditContactViewModel.ScreenViewState.LeadEdit
import com.teldelor.demo.barcode.editcontact.EditContactViewModel.ScreenViewState.LeadPreview
import com.teldelor.demo.barcode.editcontact.EditContactViewModel.ScreenViewState.PersonOnlyPreview
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.extension.gone

internal suspend fun handleScreenViewState(
    activity: EditContactActivity,
    info: SingleEventInfo<EditContactViewModel.ScreenViewState>
) {
    // Progress is hidden even when the event yields no state.
    activity.binding.progress.gone()
    // A null event leaves the screen as it is, and states not matched below are ignored too.
    info.infoOrNull?.let { state ->
        when (state) {
            LeadEdit -> activity.showLeadEdit()
            LeadPreview -> activity.showLeadPreview()
            PersonOnlyPreview -> activity.showPersonPreview()
            Finish -> activity.finish()
            else -> {}
        }
    }
}
