/*
 * Fills the intent that opens EditContactActivity to edit a scanned contact, passing the scan, the
 * optional exhibitor id and the scan-origin flag as extras.
 */
package com.teldelor.demo.barcode.editcontact

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * Начинаем редактирование контакта из скана
 */
internal class EditScanContactIntent(
    private val scan: ScanAccountDbModel,
    private val leadExhibitorId: Long?,
    private val fromScan: Boolean
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        with(intent) {
            // This assignment replaces any flags already set on the intent, so only NEW_TASK
            // remains.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(EditContactActivity.SCAN_OBJECT, scan)
            putExtra(EditContactActivity.argLeadCaptureExhibitorId, leadExhibitorId)
            putExtra(EditContactActivity.argFirstRunFromScan, fromScan)
        }
    }
}
