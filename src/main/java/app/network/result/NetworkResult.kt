/*
 * Models a network outcome as a sealed hierarchy: Success holds a Retrofit response, and Failure
 * splits into ExceptionFailure for thrown errors and ServerError for non-2xx responses. Every
 * derived field is lazy, so each is computed on first read and then cached, and nothing is read
 * from the response at construction.
 */
package app.network.result

import androidx.core.net.ParseException
import com.google.gson.JsonParseException
import errors.ApiException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Headers
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response

// *^.^* 網路結果類別
sealed class NetworkResult<out T> {
    class Success<out T>(
        private val response: Response<@UnsafeVariance T>
    ) : NetworkResult<T>() {
        /**
         * data throws a NullPointerException on first read if the body is null; because it is lazy,
         * construction itself never throws.
         */
        val data: T by lazy { response.body()!! }
        /**
         * code, headers and url come from the raw OkHttp response, not from the converted body.
         */
        val code: Int by lazy { response.raw().code() }
        val headers: Headers by lazy { response.raw().headers() }
        val url: String by lazy { response.raw().request().url().toString() }
    }

    sealed class Failure<out T> : NetworkResult<T>() {
        data class ExceptionFailure<out T>(
            val exception: Throwable
        ) : Failure<T>() {
            /**
             * The first matching branch wins, so each listed exception type maps to one fixed
             * text; an ApiException passes through its own errorMessage, and any other type
             * becomes Unknown error.
             */
            val message: String by lazy {
                when (exception) {
                    is SSLHandshakeException -> "SSL Certificate validation failed"
                    is ConnectException,
                    is SocketException,
                    is HttpException,
                    is UnknownHostException -> "Network connection failed"
                    is SocketTimeoutException -> "Connection timed out"
                    is JSONException,
                    is ParseException,
                    is JsonParseException -> "JSON Failed to parse packet"
                    is ApiException -> exception.errorMessage
                    else -> "Unknown error"
                }
            }

            /**
             * Replaces the generated data-class toString so that only the exception is shown.
             */
            override fun toString(): String = "Exception(exception=$exception)"
        }

        data class ServerError<out T>(private val response: Response<@UnsafeVariance T>) : Failure<T>() {
            /**
             * A null error body gives an empty string, and lazy reads it at most once per instance.
             */
            val body: String by lazy { response.errorBody()?.string() ?: "" }
            /**
             * These are the same raw-response fields as in Success, so callers can log a failed
             * request's status, headers and url.
             */
            val code: Int by lazy { response.raw().code() }
            val headers: Headers by lazy { response.raw().headers() }
            val url: String by lazy { response.raw().request().url().toString() }
        }
    }
}
