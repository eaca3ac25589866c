/*
 * Retrofit call adapter factory that claims only methods returning Call<NetworkResult<X>> and
 * gives them a ResponseTypeCallAdapter with the shared interceptor.
 */
package app.network.call

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import interceptor.ResultInterceptor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.network.result.NetworkResult

// *^.^* 回應數據呼叫轉接工廠
class ResultCallAdapterFactory(
    private val outInterceptor: ResultInterceptor
) : CallAdapter.Factory() {
    /**
     * Returning null declines the type. Only Call<NetworkResult<X>> is accepted, and X becomes
     * the adapter's result type.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null

        val responseCallType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseCallType) != NetworkResult::class.java) return null

        // For Call<NetworkResult<User>>, the first step yields NetworkResult<User> and this one
        // yields User, the type the body is converted to.
        val resultType = getParameterUpperBound(0, responseCallType as ParameterizedType)
        return ResponseTypeCallAdapter(resultType, outInterceptor)
    }
}
