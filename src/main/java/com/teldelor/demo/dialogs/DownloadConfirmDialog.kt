/*
 * Confirms a download of the ContentDetail passed to create, showing its file name. Yes starts the
 * download through DownloadRepository, tagged with the file id, the holding item's id and
 * objectName, then calls the host's InteractionListener.onConfirm. Cancel calls its onDismiss. The
 * content and ids travel in the arguments, so they survive recreation.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.content.DownloadRepository
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail

/**
 * Asks before a file opened by a link is downloaded; on yes the download starts, counted for the
 * item (of type objectName) that holds the file, and the host hears onConfirm.
 */
class DownloadConfirmDialog : DialogFragment() {

    companion object {
        private const val ARG_CONTENT = "download.content"
        private const val ARG_ITEM_ID = "download.item.id"
        private const val ARG_OBJECT_NAME = "download.object.name"

        /**
         * itemId is the item that holds the file, and objectName is that item's type name; both go
         * only into the download's analytics data.
         */
        fun create(content: ContentDetail, itemId: Long, objectName: String) = DownloadConfirmDialog().apply {
            arguments = bundleOf(ARG_CONTENT to content, ARG_ITEM_ID to itemId, ARG_OBJECT_NAME to objectName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // When the content is missing, the message shows an empty file name and Yes starts no
        // download.
        val content = args.getParcelable<ContentDetail>(ARG_CONTENT)
        // Looked up once, when the dialog is built: parent fragment first, then the activity.
        val listener = parentFragment as? InteractionListener ?: activity as? InteractionListener
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.download_confirm_message, content?.fileName.orEmpty()))
            .setPositiveButton(R.string.download) { _, _ ->
                content?.let {
                    // The analytics data carries the file id and the item id as strings, with
                    // objectName last and null in the other two slots.
                    DownloadRepository.instance.startDownload(
                        it,
                        AnalyticOperableData(
                            AnalyticObjectType.FileContent,
                            "${it.id}",
                            null,
                            "${args.getLong(ARG_ITEM_ID)}",
                            null,
                            args.getString(ARG_OBJECT_NAME)
                        )
                    )
                }
                // Runs even when no download was started because the content was null.
                listener?.onConfirm(this)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onDismiss(this) }
            .create()
    }
}
