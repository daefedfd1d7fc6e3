/*
 * Checks how ResponseHandler maps a 401 error body. With error_code 1001 the error is
 * NonActivated, and otherwise it is Unauthorized. In both cases the message comes from the body's
 * "error" field.
 */
package com.teldelor.libraries.utils.networking

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ResponseHandlerTest {
    /**
     * The block throws the kind of HttpException Retrofit raises for an error reply, carrying the
     * given code and JSON body. The Resource returned is expected to hold an Error status.
     */
    private fun failWith(code: Int, body: String) = runBlocking {
        ResponseHandler().handleRequest<String> {
            throw HttpException(Response.error<String>(code, body.toResponseBody("application/json".toMediaType())))
        }
    }

    @Test
    fun unauthorizedIsNonActivatedOnlyWithErrorCode1001() {
        val nonActivated = (failWith(401, """{"error":"Account not activated","error_code":1001}""").status as Resource.Status.Error).error
        val unauthorized = (failWith(401, """{"error":"Invalid token"}""").status as Resource.Status.Error).error

        assertTrue(nonActivated is ErrorCodes.NonActivated)
        assertEquals("Account not activated", nonActivated.message)
        assertTrue(unauthorized is ErrorCodes.Unauthorized)
        assertEquals("Invalid token", unauthorized.message)
    }

}
