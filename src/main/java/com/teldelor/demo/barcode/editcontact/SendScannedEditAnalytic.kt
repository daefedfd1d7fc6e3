/*
 * Reports a timing analytic under the "scanned_edit" key.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate

internal suspend fun sendScannedEditAnalytic() {
    AppDelegate.instance.analyticManager.sendTimingAnalytic("scanned_edit")
}
