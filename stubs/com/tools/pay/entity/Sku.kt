// Stand-in for the pay SDK's product (SKU) record (com.tools.pay, not served). Prices are in
// cents; days is the period a purchase gives, -1 for a lifetime product.
package com.tools.pay.entity

data class Sku(
    val id: String,
    val name: String?,
    /** 1 = auto-renewing subscription, 2 = one-off purchase. */
    val skuType: Int,
    val payChannel: Int,
    val subscribePrice: Long,
    val originalPrice: Long = subscribePrice,
    val days: Int,
    val defaultSelected: Boolean = false,
    /** JSON settings of the sku, e.g. {"interval":24} for a 24-hour offer. */
    val extra: String? = null,
)
