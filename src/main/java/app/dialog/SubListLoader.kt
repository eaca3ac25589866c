/*
 * Queries SKU details for a BaseSubDialog off the main path and writes them into the dialog's
 * skuList. Only after that list is filled does it call success; failed is called otherwise. load
 * is a suspend function and must be called from a coroutine.
 */
package app.dialog

import com.base.subscribe.PaySdkManager
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk
import subscribe.ui.DebugLog

/**
 * 加载商品请求
 */
internal class SubListLoader(
    private val failed: (() -> Unit)?,
    private val dialog: BaseSubDialog,
    private val success: (() -> Unit)?,
) {
    val TAG = "BaseSubDialog"

    suspend fun load() {
        runCatching {
            DebugLog.d(TAG, "挽留商品网络请求")
            val skuIds = dialog.getSkuIds()
            // The third-party query flag depends on the pay channels that the dialog's config
            // supports.
            val isNeedQuery =
                PaySdkManager.isNeedQueryThirdSku(dialog.payChanelConfig().getSupportPayChanelList())
            val netList = PaySdk.querySkus(skuIds, isNeedQuery)
            DebugLog.d(TAG, "netList = $netList")
            netList
        }.apply {
            // A non-null result replaces the whole skuList and then calls success; a thrown
            // exception or a null result leaves the list untouched and calls failed.
            getOrNull()?.let { netList ->
                dialog.skuList.clear()
                dialog.skuList.addAll(netList)
                success?.invoke()
            } ?: run {
                failed?.invoke()
            }
        }
    }
}
