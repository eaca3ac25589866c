package app.network.call

import O0Oooo.O0000OO
import O0Oooo.O000O00
import O0Oooo.O0OO000
import interceptor.ResultInterceptor
import java.lang.reflect.Type
import app.network.result.NetworkResult

// *^.^* 回應類別呼叫轉接
class ResponseTypeCallAdapter(
    private val resultType: Type,
    private val interceptor: ResultInterceptor
) : O000O00<Type, O0000OO<NetworkResult<Type>>> {
    override fun O(): Type = resultType

    /**
     * Every adapted call is wrapped in a ResultCall that shares this adapter's single interceptor.
     */
    override fun o(call: O0OO000<Type>): O0000OO<NetworkResult<Type>> {
        return ResultCall(call, interceptor)
    }
}
