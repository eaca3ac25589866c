package app.renewal.fragment

import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope

/** Loads the current auto-renewal subscription and hands it to [binder] (null when the query fails). */
class ConnectionHandle(private val binder: (SubscribeInfo?, Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binder(PaySdk.querySubscribeInfo(), 0)
    }
}

/** Cancels the auto-renewal on the page's pay channel (see [cancelSubscribeAction]). */
class CancelSubscribeAction(private val fragment: RenewalFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.cancelSubscribeAction()
}

/** The retry of the purchase-record page. */
class QuerySubscribeRecordAction(private val fragment: OpenRecordFragment) {
    suspend operator fun invoke() = fragment.querySubscribeRecordAction()
}
