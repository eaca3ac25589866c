/*
 * Event carrying an integer code and an optional untyped payload, null by default.
 */
package com.evtalix.translator.domain.model.event

data class MsgAnyEvent(
    val code: Int,
    val any: Any? = null
)
