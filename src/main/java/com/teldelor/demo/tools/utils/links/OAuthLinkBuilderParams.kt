package com.teldelor.demo.tools.utils.links

/**
 * What a web link of the event needs to sign the user in: server urls, user, event, device and
 * language.
 */
interface OAuthLinkBuilderParams {
    val apiUrl: String
    val frontUrl: String?
    val userId: Long?
    val userToken: String?
    val eventId: Long?
    val deviceUID: String
    val language: String
}
