/*
 * Singleton helper that implements InfoProvider for the phone-login flow. Its main method,
 * getDeviceInfo, gathers device values from Build, DeviceInfo, DeviceIdUtils, shared preferences
 * and system settings. It stores them in a Hashtable under short keys and drops empty values
 * through putIfNotEmpty. The other methods are independent utilities: database file size and
 * closing, reading a process command line, hex digit parsing, permission checks, and starting
 * one-key login after its callback is registered.
 */
package login3

import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.stats.db.DeviceIdUtils
import app.stats.db.DeviceInfo
import com.jywell.phonelogin.PhoneLoginHelper
import callback.LoginCallback
import info.InfoProvider
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.util.Hashtable

object DbUtils: InfoProvider {
    var appContext: Context? = null
    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    override fun getDeviceInfo(context: Context): Hashtable<String, String> {
        val result = Hashtable<String, String>()
        var value: String

        // Each Build read is wrapped so that a failure gives an empty string, which putIfNotEmpty
        // then leaves out of the result.
        try {
            value = Build.MODEL
        } catch (e: Exception) {
            value = ""
        }

        val a = value
        val b = DeviceInfo.getSerialNumber()
        val c = ""
        val d = DeviceInfo.getMacAddress(context)

        try {
            value = Build.FINGERPRINT
        } catch (e: Exception) {
            value = ""
        }

        val e = value
        val f = ""

        try {
            value = Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
            value = ""
        }

        val k = value
        val m = DeviceInfo.getNetworkOperator(context)
        val g = DeviceInfo.getTotalStorage()
        val h = DeviceInfo.getScreenDensity(context)
        val i = DeviceInfo.getScreenResolution(context)

        try {
            value = Build.MANUFACTURER
        } catch (e: Exception) {
            value = ""
        }

        val j = value
        val mmcid = DeviceInfo.getEmmcCid()
        putIfNotEmpty(a, "a", result)
        putIfNotEmpty(b, "b", result)
        putIfNotEmpty(c, "c", result)
        putIfNotEmpty(d, "d", result)
        putIfNotEmpty(e, "e", result)
        putIfNotEmpty(f, "f", result)
        putIfNotEmpty(k, "k", result)
        putIfNotEmpty(m, "m", result)
        putIfNotEmpty(g, "g", result)
        putIfNotEmpty(h, "h", result)
        putIfNotEmpty(i, "i", result)
        putIfNotEmpty(j, "j", result)
        putIfNotEmpty(mmcid, "mmcid", result)
        // init runs before isAvailable and getUniqueId. When no id is available, the empty string
        // means etcunid is not stored.
        DeviceIdUtils.init()
        putIfNotEmpty(if (DeviceIdUtils.isAvailable("")) DeviceIdUtils.getUniqueId(context) else "", "etcunid", result)
        putIfNotEmpty("NewToken", "etcunname", result)
        // Reads "tm" from the private "utils" preferences, defaulting to an empty string when the
        // key is absent.
        val etcTm = context.getSharedPreferences("utils", Context.MODE_PRIVATE).getString("tm", "")

        // tm stays null if reading the system setting throws.
        var tm: String? = null
        try {
            tm = Settings.System.getString(
                context.contentResolver,
                "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}"
            )
        } catch (e: Exception) {
        }
        // dt is "true" only when the stored value equals the system setting. With no stored value
        // ("") and a null setting, it is "false". Either string is non-empty, so dt is always
        // present.
        putIfNotEmpty(
            (etcTm == tm).toString(),
            "dt",
            result
        )
        return result
    }

    fun putIfNotEmpty(
        value: String?,
        key: String,
        result: Hashtable<String, String>
    ) {
        // TextUtils.isEmpty returns true for both null and "", so the !! below only runs on a
        // non-null value.
        if (!TextUtils.isEmpty(value)) {
            result[key] = value!!
        }
    }

    fun setBottomBtnShow(show: Boolean) {
        // The same flag is used for both halves of the first pair; the other arguments are fixed.
        PhoneLoginHelper.setBottomBtnShow(Pair(show, show), null, null, Pair(false, false))
    }

    /**
     * Returns available() for a new stream on the database file, which for a local file is usually
     * its remaining length in bytes. Any exception, such as a missing file, gives 0, and errors
     * while closing are ignored.
     */
    fun getFileAvailableBytes(db: SQLiteDatabase): Int {
        var result = 0
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(File(db.path))
            result = stream.available()
        } catch (e: java.lang.Exception) {
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
        }
        return result
    }

    fun closeQuietly(db: SQLiteDatabase?) {
        try {
            db?.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the trimmed first line of /proc/<pid>/cmdline. It returns null when the file is
     * empty (readLine gives null) or on an IOException.
     */
    fun readCmdline(pid: Int): String? {
        val cmdFilePath = "/proc/$pid/cmdline"

        return try {
            val reader = BufferedReader(FileReader(cmdFilePath))
            reader.use {
                val line = it.readLine()
                if (!TextUtils.isEmpty(line)) line.trim() else line
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun login(activity: FragmentActivity, loginCallback: LoginCallback) {
        with(PhoneLoginHelper) {
            this.setLoginCallBack(loginCallback)
            this.startOneKeyLogin(activity)
        }
    }

    /**
     * Converts one hex character to its value, so 'b' gives 11 and 'F' gives 15. Any other
     * character throws IllegalArgumentException.
     */
    fun hexDigitValue(c: Char): Int {
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
