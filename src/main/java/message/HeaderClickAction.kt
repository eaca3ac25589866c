package message

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.push.MainActivity
import com.tools.pay.PayPush
import kotlinx.coroutines.launch

/** The inbox's header entry: marks every message of the list read and shows the list again. */
class HeaderClickAction(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch {
            activity.messageAdapter.items.filter { !it.isRead }.forEach { PayPush.markRead(it.id) }
            activity.messageAdapter.notifyDataSetChanged()
        }
    }
}
