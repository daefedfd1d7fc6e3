package com.teldelor.demo.participant.dialog

import android.view.View

/**
 * The send button of the matchmaking message dialog.
 */
interface ChangeMessageDialogHandler {
    fun onSendMessage(view: View)
}
