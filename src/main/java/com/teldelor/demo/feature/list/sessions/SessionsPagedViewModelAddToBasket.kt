/*
 * Handles a basket action on a paged session: unrestricted sessions go through basketChange, and
 * restricted ones post their restriction message as an error.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.libraries.utils.extension.weak

internal suspend fun SessionsPagedViewModel.addToBasketBody(session: SessionPaged) {
    // Other SessionPaged kinds return here, so synchronization is not started for them.
    if (session !is SessionPagedDataModel) return

    if (session.accessRestrictionMessage == null) {
        val inBasket = session.inBasket != null
        basketChange(session, updateRepository, AddToBasketCallback(weak(this@addToBasketBody), inBasket, this@addToBasketBody, session))
    } else {
        _errorMessageStringRes.value = SingleEventInfo(session.accessRestrictionMessage!!)
    }

    // runCatching discards any exception thrown by startSynchronization.
    runCatching {
        startSynchronization()
    }
}
