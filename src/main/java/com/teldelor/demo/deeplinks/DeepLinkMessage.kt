package com.teldelor.demo.deeplinks

/**
 * A chat mail: opens the chat on the message, or with the sender, signed in as the receiving
 * account.
 */
class DeepLinkMessage(
    override val eventId: Long,
    val token: String,
    override val userLogin: String?,
    override var userId: Long?,
    val sender: Long,
    val messageId: Long?,
    val receiver: Long?
) : DeepLinkParent(), DeepLinkUserAuth {
    override val userToken: String?
        get() = token
}
