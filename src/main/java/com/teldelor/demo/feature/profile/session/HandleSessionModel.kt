/*
 * Forwards a session handle model straight to the screen's state setup.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.session.viewmodel.SessionHandleModel

suspend fun SessionProfileActivity.handleSessionModel(model: SessionHandleModel) {
    setupSessionState(model)
}
