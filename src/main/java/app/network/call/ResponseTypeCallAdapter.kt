/*
 * Adapts a Retrofit Call<X> into a Call<NetworkResult<X>> by wrapping it in ResultCall, while
 * responseType tells Retrofit to convert the body as X.
 */
package app.network.call

import retrofit2.Call
import retrofit2.CallAdapter
import interceptor.ResultInterceptor
import java.lang.reflect.Type
import app.network.result.NetworkResult

// *^.^* 回應類別呼叫轉接
class ResponseTypeCallAdapter(
    private val resultType: Type,
    private val interceptor: ResultInterceptor
) : CallAdapter<Type, Call<NetworkResult<Type>>> {
    override fun responseType(): Type = resultType

    override fun adapt(call: Call<Type>): Call<NetworkResult<Type>> {
        return ResultCall(call, interceptor)
    }
}
