package com.teldelor.demo.deeplinks

/**
 * A link that opened the app, as DeepLinkHelper parses it. AppDelegate keeps the pending one until
 * the screen it names has been opened.
 */
sealed class DeepLinkParent {
    abstract val eventId: Long

    /**
     * What the server's link lookup (api/link) returned, set once the lookup has run. The field is
     * left out of the JSON that keeps an activation, which stores its own.
     */
    @Transient
    open var activationInfo: DeepLinkActivationInfo? = null
}
