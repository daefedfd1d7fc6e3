/*
 * Turns one-shot favourite results into screen feedback: an error shows its message, and a success
 * shows a snackbar built from the new favourite flag.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.helper.FavouriteState

class FavouriteStateObserver(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<FavouriteState>?) -> Unit {

    override fun invoke(event: SingleEventInfo<FavouriteState>?) {
        // Nothing happens when the event or its info is null.
        event?.getInfoOrNull()?.let { state ->
            when (state) {
                is FavouriteState.Error -> activity.showError(state.msg)
                is FavouriteState.Success -> activity.showSuccessSnackBar(state.isFav)
            }
        }
    }

}
