/*
 * Chooses what opening a session's room leads to. Without a user or data model, it raises a login
 * prompt. A priced session that hasn't been bought gets a checkout error. Otherwise it emits the
 * room's id and title.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.R
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel

internal fun SessionsPagedLiteViewModel.openRoomAction(paged: SessionPaged) {
    if (paged is SessionPagedDataModel && appDelegate.user != null) {
        // A price at or below 0.001, or a missing price, counts as free.
        val needCheckout = (paged.price ?: .0) > 0.001
        if (needCheckout) {
            if (paged.bought == null) {
                _errorMessageStringRes.value =
                    SingleEventInfo(R.string.session_need_checkout)
                return
            }
        } else if (!paged.isFavorite) {
            changeFavorite(paged)
        }
        _openRoom.value = SingleEventInfo(paged.id to paged.title)
    } else {
        _login.value = SingleEventInfo(true)
    }
}
