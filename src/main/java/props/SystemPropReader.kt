package props

/**
 * 读取系统属性（android.os.SystemProperties 为隐藏 API，经反射调用）
 */
object SystemPropReader {
    /** The property's value, or null when it is unset or cannot be read. */
    @JvmStatic
    fun get(key: String): String? = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
        if (value.isNullOrEmpty()) null else value
    } catch (e: Exception) {
        null
    }
}
