/*
 * Resolves instances through provider lookups that subclasses implement, and its companion builds
 * and stores a device identifier. getBean returns null when findProvider finds nothing. getBeanSet
 * expects findSetProvider to return a provider and casts its value to Set. getDeviceId reads
 * ANDROID_ID and passes it to generateUdid, which sets the shared udid field and persists it under
 * "key_udid" in DevicePreferences.
 */
package app.login.support

import android.provider.Settings
import com.jywell.phonelogin.PhoneLoginHelper
import provider.InstanceProvider
import java.util.UUID

abstract class ServiceLocator {

    abstract fun findProvider(clazz: Class<*>): InstanceProvider<*>?

    /** 单实例获取 */
    open fun getBean(clazz: Class<*>): Any? {
        val provider = findProvider(clazz) ?: return null
        return provider.get()
    }

    abstract fun findSetProvider(clazz: Class<*>): InstanceProvider<*>

    /** 集合获取 */
    open fun getBeanSet(clazz: Class<*>): Set<*>? = findSetProvider(clazz).get() as Set<*>?

    companion object {
        @JvmField
        var udid: String = ""

        /**
         * 设备标识生成：前缀 + 去掉 "-" 的 UUID
         *
         * - androidId 为空白 → `UUID.randomUUID()`
         * - androidId 非空白 → `UUID.nameUUIDFromBytes(androidId)`
         * - 结果保存到 udid，并写入 SharedPreferences 的 "key_udid"
         */
        @JvmStatic
        fun generateUdid(prefix: String, androidId: String): String {
            // nameUUIDFromBytes is deterministic, so the same androidId and prefix give the same
            // id each time. With prefix "2" the result is 33 characters: the prefix plus 32 hex
            // digits. A blank androidId yields a new random id on every call.
            udid = if (androidId.isNotBlank()) prefix + UUID.nameUUIDFromBytes(androidId.toByteArray()).toString().replace("-", "")
            else prefix + UUID.randomUUID().toString().replace("-", "")
            DevicePreferences.instance.preferences.edit().putString("key_udid", udid).apply()
            return udid
        }
        /** 获取设备标识：用 ANDROID_ID 以前缀 "2" 生成；出错时以前缀 "9" 随机生成 */
        @JvmStatic
        fun getDeviceId(): String {
            return try {
                val contentResolver = PhoneLoginHelper.application.contentResolver
                var androidId: String? = ""
                try {
                    androidId = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                } catch (e: Exception) {
                    e.message
                }
                // 9774d56d682e549c 与 null 都按空值处理
                generateUdid("2", if ("9774d56d682e549c" == androidId) "" else androidId ?: "")
            } catch (e: Exception) {
                generateUdid("9", "")
            }
        }
    }
}
