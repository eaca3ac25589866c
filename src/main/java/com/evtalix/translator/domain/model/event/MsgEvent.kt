/*
 * Event pairing an integer code with an account string, empty by default.
 */
package com.evtalix.translator.domain.model.event

data class MsgEvent(val code: Int, val account: String = "")
