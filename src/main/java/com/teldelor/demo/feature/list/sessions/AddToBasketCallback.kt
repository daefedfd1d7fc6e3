/*
 * Handles the result of a basket request: when the request finishes, it posts a one-shot event to
 * the view model, either the session id on success or the error message on failure.
 */
package com.teldelor.demo.feature.list.sessions

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

class AddToBasketCallback (
    private val weakViewModel: WeakRef<SessionsPagedViewModel>,
    private val isInBasket: Boolean,
    private val viewModel: SessionsPagedViewModel,
    private val session: SessionPaged,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        val weakModel by weakViewModel
        // If the weakly held model has been cleared, nothing is launched and neither event is
        // posted.
        weakModel?.viewModelScope?.launch {
            if (errorMessage == null) {
                // A null error with isInBasket true posts nothing, so the success event fires only
                // when the session was not already in the basket.
                if (!isInBasket) {
                    viewModel._successBasketSession.value =
                        SingleEventInfo(session.id)
                }
            } else {
                viewModel._errorMessage.value =
                    SingleEventInfo(errorMessage)
            }
        }
    }
}
