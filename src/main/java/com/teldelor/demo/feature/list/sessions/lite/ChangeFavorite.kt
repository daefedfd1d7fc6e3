/*
 * When the session carries an access-restriction message, that message is posted as a one-shot
 * error event instead of toggling the favourite. Otherwise the call goes to changeFavourite.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

internal fun SessionsPagedLiteViewModel.changeFavoriteAction(session: SessionPaged) {
    session.accessRestrictionMessage?.let { accessRestrictionMessage ->
        _errorMessageStringRes.value = SingleEventInfo(accessRestrictionMessage)
    } ?: run {
        changeFavourite(session)
    }
}
