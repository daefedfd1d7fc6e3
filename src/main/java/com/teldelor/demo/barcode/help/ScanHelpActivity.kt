/*
 * Shows how scans are stored and offers a button that resends all of the user's scans for the
 * current event. A tap disables the button and shows progress. It then passes the event id,
 * account id and token to the scan store. The callback re-enables the button, hides the progress
 * and shows a dialog that matches the result.
 */
package com.teldelor.demo.barcode.help

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityScanHelpBinding
import com.teldelor.demo.tools.scanstore.ScanBulkStoreResult

/**
 * Explains how scans reach the server and sends all of the user's scans of this event again.
 */
class ScanHelpActivity : BaseCheckAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityScanHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progress = binding.root.requireViewById<ProgressBar>(R.id.scan_help_progress)
        val resend = binding.root.requireViewById<Button>(R.id.scan_help_resend)
        resend.setOnClickListener {
            val delegate = AppDelegate.instance
            // Without an event or a user the tap is ignored, and the button stays enabled.
            val event = delegate.event ?: return@setOnClickListener
            val user = delegate.user ?: return@setOnClickListener
            resend.isEnabled = false
            progress.visibility = View.VISIBLE
            // The callback changes views, so it has to run on the main thread.
            delegate.scanStoreManager.resendAllScans(event.id, user.accountId, user.token) { result ->
                resend.isEnabled = true
                progress.visibility = View.GONE
                showResult(result)
            }
        }
    }

    /**
     * A request error shows the message it carries; a general error shows a fixed description.
     */
    private fun showResult(result: ScanBulkStoreResult) {
        val builder = AlertDialog.Builder(this)
        when (result) {
            is ScanBulkStoreResult.Success -> builder.setTitle(R.string.scan_help_dialog_success_title)
                .setMessage(R.string.scan_help_dialog_success_description)
            is ScanBulkStoreResult.ErrorRequest -> builder.setTitle(R.string.scan_help_dialog_error_title)
                .setMessage(result.message)
            is ScanBulkStoreResult.Error -> builder.setTitle(R.string.scan_help_dialog_error_title)
                .setMessage(R.string.scan_help_dialog_error_description)
        }
        builder.setPositiveButton(R.string.ok, null).show()
    }
}
