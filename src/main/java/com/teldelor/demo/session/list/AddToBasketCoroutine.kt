/*
 * Adds a session to the basket through the view model's update repository, unless the session has
 * an access restriction message, which is then posted as a one-shot error instead. The request is
 * launched on the main dispatcher. On success the new entity id is posted as a SingleEventInfo,
 * and on failure the error text is posted the same way. Each post runs in the view model's scope.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.feature.list.sessions.SessionsPagedViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun addToBasketCoroutine(viewModel: SessionsPagedViewModel, session: SessionDbModel) {
    if (session.accessRestrictionMessage == null) {
        session.session.addToBasketInProgress = true
        // Repository callbacks only reach the view model while it is still alive
        val weakViewModel by viewModel.weak()
        CoroutineScope(Dispatchers.Main).launch {
            // If updateRepository is null, the launched coroutine does nothing and no event is
            // posted.
            viewModel.updateRepository?.addToBasket(session.session, success = { entity ->
                weakViewModel?.viewModelScope?.launch {
                    viewModel._successBasketSession.value = SingleEventInfo(entity.id)
                }
            }, failure = { _, errorIdStr ->
                errorIdStr?.let { msg ->
                    weakViewModel?.apply {
                        viewModelScope.launch {
                            _errorMessage.value = SingleEventInfo(msg)
                        }
                    }
                }
            })
        }
    } else {
        viewModel._errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }
}
