/*
 * Applies saved values and countries to the field list on the Default dispatcher, off the caller's
 * thread, and returns the same list it was given, or null.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormOption
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFieldValues(
    list: List<CustomFormInterface>?,
    values: List<UserMeetingRatingFieldEntity>?,
    countries: List<CustomFormOption>?
) = withContext(Dispatchers.Default) {
    applyFieldValues(list, values, countries)
    list
}
