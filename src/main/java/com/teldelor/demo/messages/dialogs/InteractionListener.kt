package com.teldelor.demo.messages.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Told by a confirmation dialog (delete or leave a chat) whether it was confirmed; onDismiss comes
 * whenever the dialog closes.
 */
interface InteractionListener {
    fun onConfirm(dialog: DialogFragment)
    fun onDismiss(dialog: DialogFragment)
}
