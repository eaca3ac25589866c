package translator

import network.ShapeDrawerBase
import translator.api.MiscApi

object ServiceHolder {
    @JvmField
    val lazyTranslator = lazy { ShapeDrawerBase.getInstance().getClient().create(MiscApi::class.java) }
}
