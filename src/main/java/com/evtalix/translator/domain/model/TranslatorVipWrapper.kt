package com.evtalix.translator.domain.model

/**
 * The answer of the app's account/document server: [success] and the [result].
 */
class TranslatorVipWrapper<T>(
    private val success: Boolean = false,
    val result: T
) {
    val isSuccessful: Boolean
        get() = success
}
