/*
 * Suspending helper that marks a push message as read by its id.
 */
package app.ui

import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage

internal suspend fun markPushReadAction(pushMessage: PushMessage) = PayPush.markRead(
    pushMessage.id
)
