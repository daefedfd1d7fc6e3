package com.teldelor.demo.deeplinks

/**
 * A link whose token the server resolves into activation info (api/link with this link's type).
 */
interface ActivationLink {
    val token: String?
    var activationInfo: DeepLinkActivationInfo?
    val typeActivation: Type

    enum class Type(val typeName: String) {
        Activate("activate"),
        Reset("reset")
    }
}
