package com.teldelor.demo.deeplinks

/**
 * A link that names the user's login, used to fill in the login screen.
 */
interface DeepLinkUser {
    val userLogin: String?
}
