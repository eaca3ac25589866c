/*
 * Checks how NetworkResult wraps outcomes. A failure built from an exception picks its message by
 * the exception's type, while success and server-error results read their data, code and body from
 * a Retrofit response.
 */
package app.network.result

import errors.ApiException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException

class NetworkResultTest {
    /**
     * Builds a Retrofit error response whose error body is [body] as plain text.
     */
    private fun error(code: Int, body: String) =
        Response.error<String>(code, ResponseBody.create(MediaType.parse("text/plain"), body))

    @Test
    fun failureMessageFollowsTheExceptionType() {
        val cases = mapOf(
            ApiException(7, "quota used up") to "quota used up",
            SocketTimeoutException() to "Connection timed out",
            HttpException(error(502, "")) to "Network connection failed",
            IllegalStateException() to "Unknown error",
        )
        for ((exception, message) in cases) {
            assertEquals(message, NetworkResult.Failure.ExceptionFailure<String>(exception).message)
        }
    }

    @Test
    fun successAndServerErrorReadTheResponse() {
        assertEquals("hello", NetworkResult.Success(Response.success("hello")).data)
        val failure = NetworkResult.Failure.ServerError(error(503, "busy"))
        assertEquals(503, failure.code)
        assertEquals("busy", failure.body)
    }
}
