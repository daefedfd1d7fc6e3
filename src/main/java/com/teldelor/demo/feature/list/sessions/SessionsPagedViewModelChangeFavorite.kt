/*
 * Toggles a session's favourite state when it has no access restriction, and passes each resulting
 * state to handleChangeFavState through a weak reference that may be null. Restricted sessions
 * post their restriction message to _errorMessageStringRes instead.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.libraries.utils.extension.weak

internal suspend fun SessionsPagedViewModel.changeFavoriteBody(session: SessionPaged) {
    if (session.accessRestrictionMessage == null) {
        val weakSelf by weak(this@changeFavoriteBody)
        changeFavourite(session) { state ->
            weakSelf?.handleChangeFavState(state)
        }
    } else {
        _errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }
}
