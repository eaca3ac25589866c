/*
 * Holds a MiscApi client that is created on first access.
 */
package translator

import app.network.core.RetrofitClient
import translator.api.MiscApi

object ServiceHolder {
    @JvmField
    val lazyMiscApi = lazy { RetrofitClient.holder.retrofitManager.create(MiscApi::class.java) }
}
