/*
 * Builds the display items for the rating form's custom fields on the default dispatcher, wrapping
 * each form with the given colour and file timestamps. When validate is true, each form is
 * validated and the shared flag records a validation error. Otherwise, only the form equal to
 * clearErrorForm has its error cleared, and every other form passes through unchanged.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref.BooleanRef

internal suspend fun updateCustomFieldsWork(
    list: CopyOnWriteArrayList<CustomFormInterface>,
    validate: Boolean,
    clearErrorForm: CustomFormInterface?,
    colorTime: Long,
    fileTime: Long,
    hasValidErrorResult: BooleanRef,
): List<CustomFormItemContainer> {
    return withContext(Dispatchers.Default) {
        list.map { customForm ->
            if (customForm is CustomForm.File) {
                "updateCustomFields# fileTime: ${customForm.uploadState}"
            }
            val form = if (validate) {
                customForm.validate().also {
                    // The flag is only written while it is false, so once any form reports an
                    // error it stays true for the rest of the list.
                    if (!hasValidErrorResult.element)
                        hasValidErrorResult.element = it.hasValidateError
                }
            } else {
                if (clearErrorForm == customForm) customForm.clearError() else customForm
            }
            CustomFormItemContainer(form, colorTime, fileTime)
        }
    }
}
