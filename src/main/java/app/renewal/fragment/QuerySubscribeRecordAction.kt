/*
 * Loads subscription records into the fragment's adapter, replacing its list. A null result or an
 * empty list hides the RecyclerView and leaves the old records untouched.
 */
package app.renewal.fragment

import com.tools.pay.PaySdk

suspend fun OpenRecordFragment.querySubscribeRecordAction(){
    val data = PaySdk.querySubscribeRecord()
    if (data != null) {
        setContentVisibility(!data.isEmpty())
        if (!data.isEmpty()) {
            val records = adapter.value?.records
            records?.clear()
            records?.addAll(data)
            adapter.value?.notifyDataSetChanged()
        }
    } else {
        setContentVisibility(false)
    }
}
