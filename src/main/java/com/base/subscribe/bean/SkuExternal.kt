package com.base.subscribe.bean

import com.tools.pay.entity.Sku
import org.json.JSONObject

/**
 * A sku's extra settings. interval is the length of its limited-time offer in hours; 0 means no
 * countdown.
 */
data class SkuExternal(val interval: Int = 0) {
    companion object {
        fun of(sku: Sku): SkuExternal {
            val extra = sku.extra ?: return SkuExternal()
            return runCatching { SkuExternal(JSONObject(extra).optInt("interval", 0)) }.getOrDefault(SkuExternal())
        }
    }
}
