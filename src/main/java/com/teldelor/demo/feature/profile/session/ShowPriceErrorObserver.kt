/*
 * Reacts to one-shot price errors by showing a text message or a coded error. It then refreshes
 * the price status from the view model's current favourite object.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel

class ShowPriceErrorObserver(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<Pair<String?, Int?>>?) -> Unit {

    override fun invoke(event: SingleEventInfo<Pair<String?, Int?>>?) {
        // The text wins when both are set. With neither set, no error shows, but the status still
        // refreshes.
        event?.getInfoOrNull()?.let { (msg, code) ->
            if (msg != null) {
                activity.showError(msg)
            } else if (code != null) {
                activity.showError(code)
            }
            activity.updatePriceStatus(activity.viewModel.favoriteObject.value as SessionSealedDbModel?)
        }
    }

}
