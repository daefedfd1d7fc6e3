/*
 * Suspend wrapper returning the repository's lead-capture result for one exhibitor id.
 */
package com.teldelor.demo.app

import com.teldelor.libraries.utils.networking.Resource

internal suspend fun AppDelegate.leadCaptureResponse(exhibitorId: Long): Resource<Boolean> {
    return requestRepository.leadCapture(exhibitorId)
}
