package com.teldelor.libraries.utils.networking

/**
 * The server refused the credentials (HTTP 401). Not an IOException, so the callers' IOException
 * handlers do not take it.
 */
class UnauthorizedException(message: String?) : Exception(message)
