// Stand-in for a message of the push SDK's inbox (com.tools.pay, not served).
package com.tools.pay.entity

data class PushMessage(
    val id: Long,
    val title: String?,
    val content: String?,
    /** Epoch milliseconds. */
    val time: Long,
    var isRead: Boolean = false,
)
