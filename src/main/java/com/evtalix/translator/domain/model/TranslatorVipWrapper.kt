package com.evtalix.translator.domain.model

/**
 * The answer of the app's account/document server: [success], the [result], and on a refusal the
 * server's code [ret] (e.g. a user who is not VIP).
 */
class TranslatorVipWrapper<T>(
    private val success: Boolean = false,
    val result: T,
    val ret: Int = 0
) {
    val isSuccessful: Boolean
        get() = success
}
