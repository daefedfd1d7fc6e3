/*
 * Handles a basket event from the session profile. When the event reports an item added, it shows
 * the basket confirmation dialog and refreshes the price status.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.feature.profile.session.dialogs.SessionBasketDialogFragment
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel

internal class SessionProfileBasketCallback(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<Boolean>?) -> Unit {
    override fun invoke(info: SingleEventInfo<Boolean>?) {
        if (info == null) return
        // Only a true payload counts; a null or false payload does nothing.
        val added = info.infoOrNull == true
        if (added) {
            // The last argument tells the dialog whether the app config has a basket menu.
            SessionBasketDialogFragment.show(
                activity.supportFragmentManager,
                SessionProfileActivity.TAG_FRAGMENT_BASKET_CONFIRM,
                activity.viewModel.appDelegate.config?.appMenuBasket != null
            )
            activity.updatePriceStatus(activity.viewModel.favoriteObject.value as SessionSealedDbModel?)
        }
    }
}
