package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.R
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel

internal fun SessionsPagedLiteViewModel.openRoom(session: SessionPaged) {
    // Sessions without data model details, or no signed-in user, go to login.
    if (session is SessionPagedDataModel && appDelegate.user != null) {
        // A null price or one of 0.001 or less counts as free.
        val needCheckout = (session.price ?: .0) > 0.001
        if (needCheckout) {
            // Paid but not bought stops here and the room never opens.
            if (session.bought == null) {
                _errorMessageStringRes.value =
                    SingleEventInfo(R.string.session_need_checkout)
                return
            }
        } else if (!session.isFavorite) {
            changeFavorite(session)
        }
        _openRoom.value = SingleEventInfo(session.id to session.title)
    } else {
        _login.value = SingleEventInfo(true)
    }
}
