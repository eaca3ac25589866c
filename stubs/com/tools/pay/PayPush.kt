// Stand-in for the push part of the pay/account/push SDK (com.tools.pay, not served): the
// message inbox holds what the start or a test gives it, newest first.
package com.tools.pay

import com.tools.pay.entity.PushMessage
import java.util.concurrent.CopyOnWriteArrayList

object PayPush {
    /** The messages the push server holds for this device. */
    val messages: MutableList<PushMessage> = CopyOnWriteArrayList()

    var isNotificationOpen: Boolean = true
        private set

    fun setNotificationSwitch(isOpen: Boolean) {
        isNotificationOpen = isOpen
    }

    /** Page numbers start at 1. Null when offline. */
    suspend fun queryMessages(page: Int, pageSize: Int = 20): List<PushMessage>? {
        if (!PaySdk.online()) return null
        return messages.sortedByDescending { it.time }.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)
    }

    suspend fun markRead(id: Long): Boolean {
        if (!PaySdk.online()) return false
        val message = messages.firstOrNull { it.id == id } ?: return false
        message.isRead = true
        return true
    }
}
