// Stand-in for the pay SDK's answer envelope (com.tools.pay, not served): a message whose code
// tells success.
package com.tools.pay.entity

data class ApiResult(val message: Message?) {
    data class Message(val code: Int, val msg: String?) {
        val isSuccess: Boolean
            get() = code == 0
    }
}
