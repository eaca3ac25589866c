package com.evtalix.translator.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The translation server's answer: a status [code] (200 = success), a [message] on failure and the
 * [result].
 */
class TranslatorWrapper<T>(
    @SerializedName("code") private val status: Int = 0,
    val message: Message? = null,
    val result: T
) {
    class Message(val messageInfo: String? = null)

    val isSuccessful: Boolean
        get() = status == 200

    fun code(): Int = status
}
