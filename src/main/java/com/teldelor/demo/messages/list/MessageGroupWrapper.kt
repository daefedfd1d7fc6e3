package com.teldelor.demo.messages.list

import com.teldelor.demo.tools.db.entity.helpers.MessageOwner

/**
 * A message row with the colour time it was prepared for, so that new colours redraw it.
 */
data class MessageGroupWrapper(
    val item: MessageOwner,
    val colorTime: Long,
)
