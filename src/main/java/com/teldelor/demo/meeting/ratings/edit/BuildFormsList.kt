/*
 * Turns form helpers into concrete CustomForm fields, one per helper with a name, picking the
 * subclass from the helper's type. While scanning, it also starts a single countries request
 * through the view model and records that in a caller-owned boolean reference, so the caller keeps
 * that state afterwards.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormHelper
import com.teldelor.demo.customForms.model.CustomFormType
import kotlin.jvm.internal.Ref

internal fun buildFormsList(
    data: List<CustomFormHelper>,
    hasCountriesField: Ref.BooleanRef,
    model: MeetingRatingViewModel
) = buildList {
    data.forEach { helper ->
        if(!hasCountriesField.element && helper.countryType) {
            hasCountriesField.element = true
            model.requestCountries()
        }
        (helper.type.takeIf { helper.name != null }
            ?: return@forEach).let { t ->
            when(t) {
                CustomFormType.Text -> CustomForm.Text(helper)
                CustomFormType.Select -> CustomForm.Select(helper)
                CustomFormType.TextArea -> CustomForm.TextArea(helper)
                CustomFormType.RadioGroup -> CustomForm.RadioGroup(helper)
                CustomFormType.CheckBoxGroup -> CustomForm.CheckBoxGroup(helper)
                CustomFormType.CheckBox -> CustomForm.CheckBox(helper)
                CustomFormType.Date -> CustomForm.Date(helper)
                CustomFormType.File -> CustomForm.File(helper)
            }
        }?.let {
            add(it)
        }
    }
}
