package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.ProductItemBean
import com.google.gson.reflect.TypeToken

/**
 * 优惠商品实体类
 */
class PreferentialBeanToken : TypeToken<ProductItemBean>()
