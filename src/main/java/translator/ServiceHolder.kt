package translator

import app.network.core.ShapeDrawerBase
import translator.api.MiscApi

object ServiceHolder {
    @JvmField
    val lazyMiscApi = lazy { ShapeDrawerBase.holder.retrofitManager.create(MiscApi::class.java) }
}
