package com.teldelor.demo.messages.group.participants

import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant

/**
 * The participant a menu is opened for and the actions it offers, in order.
 */
data class ActionContainer(
    val data: ChatGroupParticipant,
    val actionList: List<ParticipantAction>,
)
