/*
 * Confirmation dialog for a scanned person. The badge travels as a Parcelable argument, so it
 * survives re-creation. Callbacks go to the parent fragment when it implements
 * ScannedPersonListener. Save passes the badge to onSaveBadge. Cancel, back or a tap outside
 * reaches onCancel, which reports onDismissDialog.
 */
package com.teldelor.demo.barcode.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.interfaces.ScannedPersonListener
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel

/**
 * Shows a freshly scanned person and lets the parent fragment save the badge or drop it.
 */
class ScannedPersonDialog : DialogFragment() {

    private val badge: ScanAccountDbModel?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_BADGE, ScanAccountDbModel::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable(ARG_BADGE)
        }

    /**
     * Looked up on each use. If the parent is not a listener, save and cancel notify no one.
     */
    private val listener: ScannedPersonListener?
        get() = parentFragment as? ScannedPersonListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null badge or a badge without account info leaves both title and message empty.
        val info = badge?.accountInfo
        return AlertDialog.Builder(requireContext())
            .setTitle(info?.title)
            .setMessage(listOfNotNull(info?.position, info?.companyname).filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(R.string.save) { _, _ -> badge?.let { listener?.onSaveBadge(it) } }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        badge?.let { listener?.onDismissDialog(it) }
    }

    companion object {
        private const val ARG_BADGE = "scanned.person.badge"

        fun newInstance(badge: ScanAccountDbModel) = ScannedPersonDialog().apply {
            arguments = bundleOf(ARG_BADGE to badge)
        }
    }
}
