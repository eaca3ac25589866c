/*
 * Immutable holder of three strings; @Keep stops shrinking tools from removing or renaming it.
 */
package com.evtalix.translator.service.background

import androidx.annotation.Keep

@Keep
data class VoiceLangeData(
    val YDCode: String,
    val emptyContent: String,
    val bottomLangStr: String
)
