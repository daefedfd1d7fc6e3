package com.teldelor.demo.deeplinks

/**
 * A link that carries the account it was sent to and that account's token, so that the app can
 * sign that account in.
 */
interface DeepLinkUserAuth : DeepLinkUser {
    val eventId: Long
    val userId: Long?
    val userToken: String?
    var activationInfo: DeepLinkActivationInfo?
}
