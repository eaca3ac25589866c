/*
 * Launches CancelSubscribeAction in the fragment's lifecycleScope, so the coroutine is cancelled
 * when the fragment's lifecycle is destroyed.
 */
package subscribe.ui

import androidx.lifecycle.lifecycleScope
import app.renewal.fragment.CancelSubscribeAction
import app.renewal.fragment.RenewalFragment
import kotlinx.coroutines.launch

/**
 * [RenewalFragment] 中的回调：以其 lifecycleScope 启动协程执行 [CancelSubscribeAction]。
 */
class LaunchScopeLambda(private val fragment: RenewalFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(block = CancelSubscribeAction(fragment))
    }
}
