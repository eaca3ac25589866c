/*
 * Declares a Lancet proxy that routes Settings.Secure.getString calls through the companion
 * method, which forwards resolver and name unchanged and returns an empty string instead of
 * throwing when the lookup raises an Exception.
 */
package com.alipay.sdk.m.a0

import android.content.ContentResolver
import android.provider.Settings
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

internal class d private constructor() {
    companion object {
        @JvmStatic
        @TargetClass("android.provider.Settings\$Secure", scope = Scope.ALL)
        @Proxy("getString")
        fun com_evtalix_translator_common_utils_TransHookUtils_getString(resolver: ContentResolver, name: String): String? {
            return try {
                Settings.Secure.getString(resolver, name)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
