package com.teldelor.libraries.utils.networking

import com.google.gson.Gson
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a request and wraps its outcome in a Resource; a failure becomes an ErrorCodes.
 */
class ResponseHandler {

    suspend fun <T> handleRequest(request: suspend () -> T): Resource<T> = try {
        Resource.success(request())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Resource.error(errorCode(e))
    }

    private fun errorCode(e: Exception): ErrorCodes = when (e) {
        is HttpException -> {
            // The error body may carry an ApiResponse with the server's error text and code.
            val apiResponse = try {
                Gson().fromJson(e.response()?.errorBody()?.string(), ApiResponse::class.java)
            } catch (_: Exception) {
                null
            }
            ErrorCodes.fromCode(e.code(), apiResponse?.error ?: e.message(), apiResponse, e)
        }
        is SocketTimeoutException -> ErrorCodes.fromCode(ErrorCodes.SocketTimeOutCode, e.message, null, e)
        is NoConnectivityException, is UnknownHostException ->
            ErrorCodes.fromCode(ErrorCodes.NoConnectionCode, e.message, null, e)
        else -> ErrorCodes.fromCode(ErrorCodes.UnknownCode, e.message, null, e)
    }
}
