package message

import app.push.MainActivity
import com.evtalix.translator.R
import com.tools.pay.PayPush
import kotlinx.coroutines.CoroutineScope

/** Shows how many messages of the first page are unread in the inbox's title. */
class MessageLoadTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val unread = PayPush.queryMessages(1)?.count { !it.isRead } ?: return
        activity.binding?.titleView?.text = activity.getString(R.string.push_inbox_title, unread)
    }
}
