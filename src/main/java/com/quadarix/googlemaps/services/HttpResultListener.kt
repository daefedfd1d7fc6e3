package com.quadarix.googlemaps.services

/**
 * Receives the body (null when there is none) and the status code of a web service reply.
 */
interface HttpResultListener {
    fun onResult(result: String?, httpResponseCode: Int)
}
