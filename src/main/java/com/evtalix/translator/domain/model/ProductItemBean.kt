package com.evtalix.translator.domain.model

import androidx.annotation.Keep

/**
 * A discounted product as kept in JSON (PreferentialBeanToken reads it back).
 */
@Keep
class ProductItemBean
