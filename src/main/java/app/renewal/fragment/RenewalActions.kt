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

/** Cancels the auto-renewal on the page's pay channel; on success the page loads the subscription again. */
class CancelSubscribeAction(private val fragment: RenewalFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PaySdk.cancelSubscribe(fragment.lastIndex) ?: return
        if (result.message?.isSuccess == true) {
            fragment.needsLoad = true
            fragment.loadRenewalInfo()
        }
    }
}

/** Loads the purchase records into the page's list; the list is hidden when there are none or the query fails. */
suspend fun OpenRecordFragment.querySubscribeRecordAction() {
    val records = PaySdk.querySubscribeRecord()
    setContentVisibility(!records.isNullOrEmpty())
    if (records.isNullOrEmpty()) return
    adapter.value.records.clear()
    adapter.value.records.addAll(records)
    adapter.value.notifyDataSetChanged()
}

/** The retry of the purchase-record page. */
class QuerySubscribeRecordAction(private val fragment: OpenRecordFragment) {
    suspend operator fun invoke() = fragment.querySubscribeRecordAction()
}
