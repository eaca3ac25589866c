// Stand-in for the carrier number-authentication SDK (com.mobile.auth, not served): the listener
// of the auth page's controls, told the control's code and its details as JSON.
package com.mobile.auth.gatewayauth

import android.content.Context

interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context, jsonString: String)
}
