/*
 * Installs loaded fields into the view model and ends the loading phase.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomFormInterface

internal fun onFieldsLoaded(model: MeetingRatingViewModel, list: List<CustomFormInterface>?) {
    list?.let {
        model.customFieldsSource = it
        model.fieldsSource = it.toMutableList()
        model.updateCustomFields()
    }

    // This cleanup and hiding of progress run even when the list is null.
    model.initializeJob?.cancel()
    model.initializeJob = null
    model._progress.value = false
}
