// Stand-in for the carrier number-authentication SDK's answer (com.mobile.auth, not served): the
// code, message and token read from the JSON that its listener gets.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet {
            val o = JSONObject(json)
            return TokenRet(o.optString("code").ifEmpty { null }, o.optString("msg"), o.optString("token").ifEmpty { null })
        }
    }
}
