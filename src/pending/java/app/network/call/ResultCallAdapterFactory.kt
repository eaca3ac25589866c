package app.network.call

import O0Oooo.O0000OO
import O0Oooo.O000O00
import O0Oooo.OO00OO0
import O0Oooo.OO0O0O0
import interceptor.ResultInterceptor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.network.result.NetworkResult

// *^.^* 回應數據呼叫轉接工廠
class ResultCallAdapterFactory(
    private val outInterceptor: ResultInterceptor
) : O000O00.O() {
    /**
     * Returning null declines the type. Only O0000OO<NetworkResult<X>> is accepted, and X becomes
     * the adapter's result type.
     */
    override fun O(returnType: Type, annotations: Array<out Annotation>, retrofit: OO00OO0): O000O00<*, *>? {
        if (OO0O0O0.Oo(returnType) != O0000OO::class.java) return null

        val responseCallType = OO0O0O0.OO(0, returnType as ParameterizedType)
        // The cast on the next line relies on this check having matched NetworkResult.
        if (OO0O0O0.Oo(responseCallType) != NetworkResult::class.java) return null

        val resultType = OO0O0O0.OO(0, responseCallType as ParameterizedType)
        return ResponseTypeCallAdapter(resultType, outInterceptor)
    }
}
