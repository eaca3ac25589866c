/*
 * Wraps a Retrofit call so that each outcome reaches the caller as a NetworkResult through the
 * callback's onResponse, and only asynchronously. enqueue forwards to the wrapped call and maps an
 * HTTP success to Success and any other status to ServerError. It then checks known wrapper bodies
 * for an application-level failure flag and turns a failure into ExceptionFailure. Transport
 * errors also become ExceptionFailure, and state queries, cancel, timeout and request pass
 * straight to the wrapped call.
 */
package app.network.call

import com.evtalix.translator.R
import com.evtalix.translator.domain.model.TranslatorVipWrapper
import com.evtalix.translator.domain.model.TranslatorWrapper
import errors.ApiException
import interceptor.ResultInterceptor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.result.NetworkResult
import app.util.AppContextHolder

// *^.^* 結果呼叫
class ResultCall<T>(
    private val proxyCall: Call<T>,
    private val interceptor: ResultInterceptor
) : Call<NetworkResult<T>> {
    override fun isCanceled(): Boolean {
        return proxyCall.isCanceled()
    }

    /**
     * A Retrofit call can run only once, so a clone wraps a fresh clone of the inner call with the
     * same interceptor.
     */
    override fun clone(): Call<NetworkResult<T>> {
        return ResultCall(proxyCall.clone(), interceptor)
    }

    /**
     * Only enqueue produces results; a synchronous execute always throws.
     */
    override fun execute(): Response<NetworkResult<T>> {
        throw UnsupportedOperationException("ResultCall runs asynchronously only")
    }

    override fun isExecuted(): Boolean = proxyCall.isExecuted

    override fun timeout(): Timeout = proxyCall.timeout()

    override fun request(): Request {
        return proxyCall.request()
    }

    override fun cancel() {
        proxyCall.cancel()
    }

    override fun enqueue(callback: Callback<NetworkResult<T>>) {
        proxyCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A response that arrives after cancel is reported as an ApiException with code -1
                // and a string resource message rather than as data.
                val result: NetworkResult<T> = if (proxyCall.isCanceled()) {
                    NetworkResult.Failure.ExceptionFailure(
                        ApiException(-1, AppContextHolder.getString(R.string.pcuka))
                    )
                } else {
                    try {
                        if (response.isSuccessful) {
                            NetworkResult.Success(response)
                        } else {
                            NetworkResult.Failure.ServerError(response)
                        }
                    } catch (e: Throwable) {
                        NetworkResult.Failure.ExceptionFailure(e)
                    }
                }

                // An HTTP 2xx can still carry a failing envelope; for example, a TranslatorWrapper
                // whose isSuccessful is false becomes ExceptionFailure with the body's own code.
                val checkedResult = if (result is NetworkResult.Success) {
                    // Reading data forces the lazy body, which throws if the body is null.
                    val body = result.data
                    when (body) {
                        // Translator 物件
                        is TranslatorWrapper<*> -> {
                            if (body.isSuccessful) result
                            else NetworkResult.Failure.ExceptionFailure(
                                ApiException(
                                    body.code(),
                                    body.message?.messageInfo ?: "Network unknown error"
                                )
                            )
                        }
                        // Translator VIP 物件
                        is TranslatorVipWrapper<*> -> {
                            // The VIP wrapper's failure takes no code or message from the body
                            // here, so it always gets -1 and the fixed text.
                            if (body.isSuccessful) result
                            else NetworkResult.Failure.ExceptionFailure(
                                ApiException(
                                    -1,
                                    "Network unknown error"
                                )
                            )
                        }
                        else -> result
                    }
                } else {
                    result
                }

                // Every outcome, failures included, goes to callback.onResponse; this class never calls
                // the callback's onFailure.
                callback.onResponse(this@ResultCall, Response.success(checkedResult))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A failure caused by cancel is dropped, so the outer callback hears nothing for
                // that call.
                if (proxyCall.isCanceled()) {
                    return
                }
                // Any other transport or conversion error is wrapped as ExceptionFailure and still
                // delivered as a successful Retrofit response.
                callback.onResponse(this@ResultCall, Response.success(NetworkResult.Failure.ExceptionFailure(t)))
            }
        })
    }
}
