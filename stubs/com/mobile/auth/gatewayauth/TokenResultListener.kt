// Stand-in for the carrier number-authentication SDK (com.mobile.auth, not served): the listener
// that gets its answers as JSON ({"code", "msg", "token"}).
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}
