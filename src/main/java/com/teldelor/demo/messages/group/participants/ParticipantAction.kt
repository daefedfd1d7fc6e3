package com.teldelor.demo.messages.group.participants

import androidx.annotation.StringRes
import com.teldelor.demo.R

/**
 * What can be done with a participant of a group chat; Divider only separates Kick from the rest.
 */
enum class ParticipantAction(@StringRes val title: Int) {
    AssignAdmin(R.string.group_chat_assign_admin),
    AssignModerator(R.string.group_chat_assign_moderator),
    AssignParticipant(R.string.group_chat_assign_participant),
    ReadOnly(R.string.group_chat_read_only),
    ViewProfile(R.string.group_chat_view_profile),
    Connection(R.string.group_chat_add_connection),
    SendMessage(R.string.group_chat_send_message),
    Divider(0),
    Kick(R.string.group_chat_kick),
}
