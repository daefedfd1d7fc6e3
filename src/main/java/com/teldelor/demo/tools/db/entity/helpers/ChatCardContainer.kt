package com.teldelor.demo.tools.db.entity.helpers

/**
 * A chat card as the chat list shows it, with the colour time it was built for.
 */
data class ChatCardContainer(val item: ChatCardHelper, val colorTime: Long)
