package com.teldelor.demo.messages.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.messages.group.participants.ActionContainer
import com.teldelor.demo.messages.group.participants.ParticipantAction
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant

/**
 * The action menu of a group chat participant. The chosen action goes to the parent fragment as
 * [ActionListener]. The menu is not kept when the dialog is recreated: it then closes.
 */
class ChatParticipantActionDialogFragment : FixedDialogFragment() {

    interface ActionListener {
        fun onActionSelect(dialog: DialogFragment, action: ParticipantAction?, participant: ChatGroupParticipant?)
    }

    private var container: ActionContainer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val actions = container?.actionList?.filter { it != ParticipantAction.Divider }.orEmpty()
        if (container == null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext())
            .setItems(actions.map { getString(it.title) }.toTypedArray()) { _, index ->
                (parentFragment as? ActionListener)?.onActionSelect(this, actions[index], container?.data)
            }
            .create()
    }

    companion object {
        fun create(container: ActionContainer) = ChatParticipantActionDialogFragment().apply {
            this.container = container
        }
    }
}
