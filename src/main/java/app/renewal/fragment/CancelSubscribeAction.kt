/*
 * Cancels the subscription at lastIndex through PaySdk, relabels the button on success, and then
 * reloads renewal info in every case.
 */
package app.renewal.fragment

import com.base.subscribe.R
import com.tools.pay.PaySdk

suspend fun RenewalFragment.cancelSubscribeAction(){
            val result = PaySdk.cancelSubscribe(
                lastIndex
            )
    val isSuccess = result?.message?.isSuccess == true
    if(isSuccess){
        this.binding?.renewalButton?.setText(R.string.str_close)
    }
    // needsLoad must be set first, because loadRenewalInfo only fetches when it is true and the
    // fragment is resumed.
    this.needsLoad = true
    this.loadRenewalInfo()
}
