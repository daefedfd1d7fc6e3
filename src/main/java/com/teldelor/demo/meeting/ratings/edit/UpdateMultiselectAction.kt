/*
 * Replaces the selected options of the select form with the given name in a copy of the field
 * list, then stores that copy as the source and refreshes the fields. The call does nothing if
 * there is no source, no form has that name, or the named form is not a select.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.SelectedOptions
import java.util.concurrent.CopyOnWriteArrayList

public suspend fun MeetingRatingViewModel.updateMultiselectAction(
    formName: String,
    value: List<SelectedOptions>
) {
    val customFieldList = this.customFieldsSource ?: return
    val list = CopyOnWriteArrayList(customFieldList)
    list.indexOfFirst { it.name == formName }
        .takeIf { it > -1 }
        ?.let { index ->
            list[index].let {
                if (it is CustomForm.Select) {
                    list[index] = it.copy(selectedOptions = value)
                    this.customFieldsSource = list
                    updateCustomFields()
                }
            }
        }
}
