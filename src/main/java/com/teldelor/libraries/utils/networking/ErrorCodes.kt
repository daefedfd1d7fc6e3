/*
 * Turns a numeric failure code, an optional message and the causing Throwable into one of seven
 * typed errors, each carrying a code, a readable message and the exception. fromCode is the single
 * entry point; HTTP statuses are matched directly, alongside negative and 1001 codes that lie
 * outside the HTTP range.
 */
package com.teldelor.libraries.utils.networking

/**
 * Errors that could happen
 */

sealed class ErrorCodes(val code: Int, val message: String, val exception : Throwable) {
    companion object {
        const val BadRequestCode = 400
        const val UnAuthorizedCode = 401
        const val NotFoundCode = 404
        /**
         * Negative values cannot clash with any HTTP status.
         */
        const val SocketTimeOutCode = -1
        const val WrongBarCode = 1001
        const val NoConnectionCode = -1001
        const val UnknownCode = Int.MAX_VALUE

        fun fromCode(
            code: Int,
            msg: String? = null,
            apiResponse: ApiResponse?,
            exception: Throwable
        ): ErrorCodes {
            return when (code) {
                NoConnectionCode -> NoConnection(exception)
                SocketTimeOutCode -> SocketTimeOut(exception)
                NotFoundCode -> NotFound(exception)
                // 1001 is folded into NotFound, so the result reports code 404, not 1001.
                WrongBarCode -> NotFound(exception)
                BadRequestCode -> BadRequest(msg, exception)
                UnAuthorizedCode -> {
                    // Example: a 401 whose apiResponse has errorCode 1001 becomes NonActivated
                    // with code 401 and apiResponse.error as its message, falling back to
                    // "NonActivated" if that is null; msg is ignored on this path.
                    if(apiResponse != null && apiResponse.errorCode == WrongBarCode) NonActivated(apiResponse.error, exception) else Unauthorized(msg, exception)
                }
                else -> Unknown(code, msg, exception)
            }
        }
    }

    class NoConnection(exception: Throwable) : ErrorCodes(NoConnectionCode, "No internet connection", exception)
    class SocketTimeOut(exception: Throwable) : ErrorCodes(SocketTimeOutCode, "Timeout", exception)
    class NotFound(exception: Throwable) : ErrorCodes(NotFoundCode, "Not found", exception)
    class BadRequest(msg: String?, exception: Throwable) : ErrorCodes(BadRequestCode, msg ?: "Something went wrong", exception)
    class Unauthorized(msg: String?, exception: Throwable) : ErrorCodes(UnAuthorizedCode, msg ?: "Unauthorised", exception)
    class NonActivated(msg: String?, exception: Throwable) : ErrorCodes(UnAuthorizedCode, msg ?: "NonActivated", exception)
    /**
     * The only subtype whose code comes from the caller, so fromCode(500, ...) keeps 500.
     */
    class Unknown(code: Int, message: String? = null, exception: Throwable) :
        ErrorCodes(code, message ?: "Something went wrong", exception)
}
