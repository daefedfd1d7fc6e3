package com.teldelor.demo.deeplinks

/**
 * Opens the app on the login screen of an event with the login filled in (one-time password mails).
 */
class DeepLinkUserLogin(
    override val eventId: Long,
    override val userLogin: String?
) : DeepLinkParent(), DeepLinkUser
