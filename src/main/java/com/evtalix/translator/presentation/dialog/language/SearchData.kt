/*
 * Pairs a nullable Language list with an integer state; @Keep retains it under shrinking.
 */
package com.evtalix.translator.presentation.dialog.language

import androidx.annotation.Keep
import com.evtalix.translator.domain.model.Language

@Keep
data class SearchData(
    val list: List<Language>?,
    val state: Int
)
