/*
 * Toggles a session's favorite flag through the app-wide update repository, or posts its access
 * restriction message as a one-shot error.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.feature.list.sessions.SessionsPagedViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

private suspend fun changeFavoriteCoroutine(viewModel: SessionsPagedViewModel, session: SessionDbModel) {
    if (session.accessRestrictionMessage == null) {
        // The new value is the negation of isFavorite, and the empty callback leaves the outcome
        // unreported.
        session.changeFavorite(!session.isFavorite, AppDelegate.instance.updateRepository, { _: Boolean?, _: Boolean?, _: String? ->

        })
    } else {
        viewModel._errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }
}
