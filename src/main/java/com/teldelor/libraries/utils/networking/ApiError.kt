package com.teldelor.libraries.utils.networking

/**
 * Errors found on the client side, before or after a request.
 */
class ApiError(message: String) : Exception(message) {
    companion object {
        val cannotRecognizeScannedCode = ApiError("Cannot recognize scanned code")
    }
}
