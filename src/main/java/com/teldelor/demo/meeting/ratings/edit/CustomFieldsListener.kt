/*
 * Binds a list of custom form items to the activity's custom fields list and ignores a null list.
 * When the activity has no adapter, a new CustomFormAdapter is built whose four callbacks send
 * error clearing, document picking, file icon actions and multi-select dialogs to the view model
 * or activity. Otherwise the existing adapter gets the new fields.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.adapter.CustomFormAdapter
import com.teldelor.demo.customForms.model.CustomFormItemContainer

class CustomFieldsListener(private val activity: MeetingRatingActivity): Function1<List<CustomFormItemContainer>?, Unit> {
    override fun invoke(fields: List<CustomFormItemContainer>?) {
        if (fields != null) {
            if (activity.adapter == null) {
                activity.binding.customFieldsContainer.adapter = CustomFormAdapter(
                    fields,
                    {
                        activity.viewModel.clearErrorStatus(it)
                    },
                    { file ->
                        activity.viewModel.setFormForPickDocument(file)
                        activity.pickDocumentsContract.launch(arrayOf("*/*"))
                    },
                    { file ->
                        activity.viewModel.handleFileIconAction(file)
                    },
                    { select ->
                        activity.showMultiSelectDialog(select)
                    }
                )
            } else {
                (activity.adapter)?.let { adapter ->
                    adapter.update(fields)
                }
            }
        }
    }
}
