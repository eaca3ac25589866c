package app.inbox

import app.profile.MineActivity
import com.tools.pay.PayPush
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the message entry of the profile page (activated) while the push inbox's first page holds
 * unread messages.
 */
class UnreadCountLaunchBlock(private val host: MineActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val unread = PayPush.queryMessages(1)?.count { !it.isRead } ?: 0
        host.binding?.launchEntry?.isActivated = unread > 0
    }
}
