package com.evtalix.translator.service.background

import com.evtalix.translator.domain.model.ProductItemBean
import com.google.gson.reflect.TypeToken

/**
 * 用于解析优惠的JSON字符串
 */
class PreferentialBeanJsonToken : TypeToken<ProductItemBean>()
