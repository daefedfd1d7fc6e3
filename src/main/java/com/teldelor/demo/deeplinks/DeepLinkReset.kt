/*
 * A password reset link. It carries the activation code as token, plus the login, the user token
 * and the user id, and it is of type Reset.
 */
package com.teldelor.demo.deeplinks

/**
 * A password reset: the activation code as token.
 */
class DeepLinkReset(
    override val eventId: Long,
    override val token: String?,
    override var activationInfo: DeepLinkActivationInfo?,
    override val userLogin: String?,
    val userToken: String?,
    val userId: Long?
) : DeepLinkParent(), ActivationLink, DeepLinkUser {

    /**
     * Always Reset, whose typeName is "reset".
     */
    override val typeActivation: ActivationLink.Type
        get() = ActivationLink.Type.Reset
}
