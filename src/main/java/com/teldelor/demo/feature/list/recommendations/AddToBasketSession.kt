/*
 * Sends a data-model session to basketChange unless it carries an access restriction message, then
 * reports the outcome as single events and starts synchronization.
 */
package com.teldelor.demo.feature.list.recommendations

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.launch

internal fun RecommendationsViewModel.addToBasket(session: SessionPaged) {
    if (session !is SessionPagedDataModel)
        return
    val accessRestrictionMessage = session.accessRestrictionMessage
    if (accessRestrictionMessage == null) {
        // Captured before the change, so the success event fires only when the session was not
        // already in the basket.
        val isInBasket = (session.inBasket != null)
        // The callback reaches the view model through this weak reference and is skipped when it
        // is null.
        val weakViewModel by this.weak()
        viewModelScope.launch {
            basketChange(updateRepository, session) { error: String? ->
                weakViewModel?.viewModelScope?.launch {
                    if (error == null) {
                        if (!isInBasket)
                            _successBasketSession.value = SingleEventInfo(session.id)
                    } else {
                        _errorMessage.value = SingleEventInfo(error)
                    }
                }
            }
        }
    } else {
        _errorMessageStringRes.value = SingleEventInfo(accessRestrictionMessage)
    }
    // Not reached for non-data-model sessions, and any exception it throws is discarded.
    runCatching { startSynchronization() }
}
