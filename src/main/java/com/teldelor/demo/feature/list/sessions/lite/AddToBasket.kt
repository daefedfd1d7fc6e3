/*
 * Handles a basket action on a session. An unrestricted data-model session goes through
 * basketChange, whose callback posts an error, or a success event when the session was not in the
 * basket before. A restricted session posts its string-resource message instead. Synchronization
 * then starts, and any failure is swallowed.
 */
package com.teldelor.demo.feature.list.sessions.lite

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.launch

internal fun SessionsPagedLiteViewModel.addToBasketAction(session: SessionPaged) {
    viewModelScope.launch {
        (session as? SessionPagedDataModel)?.let {
            if (it.accessRestrictionMessage == null) {
                // This is read before the change, so the callback can tell an addition from a
                // removal.
                val isInBasket = it.inBasket != null
                // The callback reaches the view model only through this delegate and does nothing
                // once the delegate yields null.
                val weakViewModel by weak(this@addToBasketAction)
                basketChange(it, updateRepository) { message ->
                    weakViewModel?.viewModelScope?.launch {
                        if (message == null) {
                            if (!isInBasket) {
                                _successBasketSession.value = SingleEventInfo(session.id)
                            }
                        } else {
                            _errorMessage.value = SingleEventInfo(message)
                        }
                    }
                }
            } else {
                _errorMessageStringRes.value = SingleEventInfo(it.accessRestrictionMessage!!)
            }

            runCatching {
                startSynchronization()
            }
        }
    }
}
