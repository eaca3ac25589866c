/*
 * Holds Lancet proxy hooks that redirect calls to InetAddress.getHostAddress,
 * Settings.Secure.getString and SensorManager.getSensorList into the companion methods below. Each
 * hook forwards its arguments unchanged to the real API and turns any thrown Exception into a
 * fallback value, so callers get an empty string or empty list instead of an error. The hooks
 * share no state and need no call order.
 */
package com.alipay.sdk.m.a0

import android.content.ContentResolver
import android.hardware.Sensor
import android.hardware.SensorManager
import android.provider.Settings
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import java.net.InetAddress
import java.util.Collections

internal class b private constructor() {

    companion object {
        // 拦截读取IP地址的方法
        @JvmStatic
        @TargetClass("java.net.InetAddress", scope = Scope.SELF)
        @Proxy("getHostAddress")
        fun com_evtalix_translator_common_utils_TransHookUtils_getHostAddress(
            inetAddress: InetAddress
        ): String? {
            // A caught Exception yields an empty string rather than null, so callers cannot tell a
            // failed lookup from an empty address by null checks.
            return try {
                inetAddress.hostAddress
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * This hook uses Scope.ALL, while the other two use Scope.SELF.
         */
        @TargetClass("android.provider.Settings\$Secure", scope = Scope.ALL)
        @Proxy("getString")
        @JvmStatic
        fun com_evtalix_translator_common_utils_TransHookUtils_getString(
            resolver: ContentResolver, name: String
        ): String? {
            return try {
                Settings.Secure.getString(resolver, name)
            } catch (e: Exception) {
                ""
            }
        }

        @TargetClass(value = "android.hardware.SensorManager", scope = Scope.SELF)
        @Proxy("getSensorList")
        @JvmStatic
        fun com_evtalix_translator_common_utils_TransHookUtils_getSensorList(
            sensorManager: SensorManager,
            type: Int
        ): List<Sensor>? {
            return try {
                sensorManager.getSensorList(type)
            } catch (e: Exception) {
                // The fallback from Collections.emptyList is immutable, so callers must not add to
                // it.
                Collections.emptyList()
            }
        }
    }

}
