/*
 * When a non-null time zone arrives, redraws the date and time from the view model's current
 * favorite object.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel
import java.time.ZoneId

internal class SessionProfileZoneCallback(
    private val activity: SessionProfileActivity
) : (ZoneId?) -> Unit {
    override fun invoke(id: ZoneId?) {
        if (id != null) {
            activity.updateDateTime(activity.viewModel.favoriteObject.value as SessionSealedDbModel?)
        }
    }
}
