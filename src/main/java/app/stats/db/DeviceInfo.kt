/*
 * Reads device and hardware details as strings from Android system services, the data partition's
 * file system, sysfs through a shell command and a hidden system property. The getters are
 * independent and keep no state. Most catch any exception and return an empty string, but some can
 * also return null, as noted below.
 */
package app.stats.db

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import app.util.Constants

object DeviceInfo {
    /**
     * 获取 MAC 地址 (Get MAC address)
     */
    fun getMacAddress(context: Context): String? {
        // There are two failure paths. The outer catch returns "" when the WiFi service lookup or
        // cast fails. The inner one turns a failing connectionInfo into null, so the result is
        // then null rather than "".
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = try {
                Constants.DEFAULT_VALUE
                wifiManager.connectionInfo
            } catch (e: Exception) {
                Constants.DEFAULT_VALUE
                null
            }
            // This is null when there is no connection info or it carries no address.
            wifiInfo?.macAddress
        } catch (e: Exception) {
            ""
        }
    }
    fun getAndroidId(context: Context): String? {
        val contentResolver = context.contentResolver
        return try {
            Constants.DEFAULT_VALUE
            // The lookup can return null when the setting has no value; "" comes only from an
            // exception.
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Constants.DEFAULT_VALUE
            ""
        }
    }
    fun getNetworkOperator(context: Context): String? {
        // Any failure, including the service cast, gives "".
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.networkOperator
        } catch (e: Exception) {
            ""
        }
    }
    /**
     * 获取屏幕尺寸（密度 DPI）(Get screen density DPI)
     */
    fun getScreenDensity(context: Context): String {
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            display.let {
                // getMetrics fills the new DisplayMetrics in place, and densityDpi is then
                // returned as text, for example "480".
                val metrics = DisplayMetrics().apply { it.getMetrics(this) }
                metrics.densityDpi.toString()
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取总存储空间（字节）(Get total storage in bytes)
     */
    fun getTotalStorage(): String {
        return try {
            val dataDir: File = Environment.getDataDirectory()
            // toLong is applied before multiplying, so the product is a Long. For example,
            // 4096-byte blocks times 15,000,000 blocks is 61,440,000,000, which would overflow
            // Int.
            val stat = StatFs(dataDir.path)
            (stat.blockSize.toLong() * stat.blockCount).toString()
        } catch (e: Exception) {
            ""
        }
    }



    /**
     * Concatenates the output for mmcblk0 through mmcblk3, with every non-empty line followed by
     * one space. An absent or unreadable device adds nothing, so the result may be empty or end
     * with a space.
     */
    fun getEmmcCid(): String =
        buildString {
            for (i in 0..3) {
                val command =
                    String.format("/system/bin/cat /sys/block/mmcblk%d/device/cid", i)

                // Vars kept for the finally block
                var process: Process? = null
                var inputStream: InputStream? = null
                var inputStreamReader: InputStreamReader? = null
                var bufferedReader: BufferedReader? = null

                try {
                    process = Runtime.getRuntime().exec(command)
                    inputStream = process.inputStream
                    inputStreamReader = InputStreamReader(inputStream)
                    bufferedReader = BufferedReader(inputStreamReader)

                    // Reading stops at the end or at the first empty line
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null && line!!.isNotEmpty()) {
                        append(line).append(" ")
                    }
                } catch (_: Exception) {
                    // ignored
                } finally {
                    // Runs even when exec or reading throws, before the next index is tried.
                    IoUtils.close(inputStream)
                    IoUtils.close(inputStreamReader)
                    IoUtils.close(bufferedReader)
                    process?.destroy()
                }
            }
        }


    /**
     * 获取屏幕分辨率 (Get screen resolution)
     */
    fun getScreenResolution(context: Context): String {
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            display.let {
                val metrics = DisplayMetrics().apply { it.getMetrics(this) }
                val width = metrics.widthPixels
                val height = metrics.heightPixels
                // The smaller side comes first, so a 1080 by 2340 screen gives "1080*2340" in both
                // portrait and landscape.
                if (width < height) "$width*$height" else "$height*$width"
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取序列号 (Get device serial number)
     */
    fun getSerialNumber(): String {
        var result = ""
        try {
            // 使用反射获取隐藏属性
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            // get is static, so the receiver argument is ignored. A missing class or method, or a
            // non-String result, lands in the catch and leaves result as "".
            result = get.invoke(c, "ro.serialno") as String
        } catch (e: Exception) {
        }
        return if (TextUtils.isEmpty(result)) "" else result
    }
}
