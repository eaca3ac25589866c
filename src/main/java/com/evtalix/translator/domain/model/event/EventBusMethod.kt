/*
 * Defines integer tag constants, each distinct and ranging from 0x01 to 0x0C, that code can
 * compare against an event's integer code to choose its handling.
 */
package com.evtalix.translator.domain.model.event

const val TAG_CLOSE_VIP_SINGLE = 0x01
const val TAG_DOCUMENT_RECORD_DEL = 0x03
const val TAG_RESET_DOCUMENT_TRANS_STATE = 0x04
const val TAG_LOGIN_SUC_AND_BUY = 0x05
const val TAG_CLOSE_PAGE_MULT = 0x06
const val TAG_SHOW_AD_INTERSTITIAL = 0x07
const val TAG_CLOSE_VERIFY = 0x08
const val TAG_ACCESSIBLE_DESTROY_STATE = 0x09
const val TAG_ACCESSIBLE_SERVICE_CONNECT_STATE = 0x0A
const val TAG_CLOSE_DRAG_OR_FULL_TRANSLATE = 0x0B
const val TAG_CHANGE_AUTO_HIDE_FLOAT_BUTTON_STATUS = 0x0C
