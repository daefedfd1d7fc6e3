/*
 * Reacts to a person-not-found event: the activity is told only when the event yields true, and
 * null or false is ignored.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.models.livedata.SingleEventInfo

internal suspend fun handlePersonNotFound(
    activity: EditContactActivity,
    info: SingleEventInfo<Boolean>
) {
    info.infoOrNull?.let {
        if (it) {
            activity.personNotFound()
        }
    }
}
