/*
 * Sets up the subscription module once from an Application and a SubConfig: init stores shared
 * state, registers a network callback, runs initFunReport, then initPaySdk, then asks the
 * InitListener to start its OAID and anti-fraud work. initFunReport builds the report config and
 * sends device-environment events through StatsReporter, such as root, debugger, Xposed, emulator,
 * VPN, accessibility and ADB state. checkEmulator feeds it a suspect count. Every other member
 * reads the lateinit fields, so init must run first.
 */
package com.base.subscribe

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest
import layout.SdkStarter
import props.SystemPropReader
import logging.AppLog
import deviceid.DeviceIdProvider
import storage.AccessibilityChecker
import storage.CheckResult
import storage.DeviceUtils
import storage.PrefsStore
import storage.PrivacyProvider
import storage.ReportConfig
import storage.StatsReporter
import storage.VpnDetector
import subscribe.ui.DebugLog
import subscribe.ui.NetworkStateCallback
import subscribe.ui.NetworkStateMonitor
import subscribe.ui.ServiceLocator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Locale

@Keep
object SubInitManager {
    private val TAG: String = "SubInitManager"
    /**
     * Set by init; reading this, subConfig or appContext earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var application: Application
    internal lateinit var subConfig: SubConfig
    /**
     * Passed into ReportConfig.privacy inside initFunReport, so it must be assigned before that
     * call; null is handed on as is.
     */
    var privacyProvider: PrivacyProvider? = null

    var isDebug: Boolean = false
        private set
    var initListener: InitListener? = null

    internal val appContext: Context
        get() = application.applicationContext

    /**
     * Reads the lateinit subConfig, so calling this before init throws.
     */
    fun isForceLoginPay(): Boolean = subConfig.isForceLoginPay

    /**
     * 初始化订阅模块：保存配置，初始化上报与支付 SDK
     */
    fun init(
        app: Application,
        config: SubConfig,
        initListener: InitListener,
        privacyProvider: PrivacyProvider? = null
    ) {
        // These assignments come before any SDK setup because initFunReport and initPaySdk read
        // application, subConfig and privacyProvider directly.
        application = app
        subConfig = config
        this.privacyProvider = privacyProvider
        isDebug = config.isDebug
        if (config.isDebug) {
            DebugLog.d(TAG, "配置项参数 config->$config")
        }

        // 初始化ServiceLocator
        ServiceLocator.application = application
        ServiceLocator.subConfig = config

        // 初始化回调
        this.initListener = initListener

        // 注册网络状态监听
        NetworkStateMonitor.getInstance().apply {
            val callback: NetworkStateCallback? = networkCallback
            // registerDefaultNetworkCallback exists only from API 24, so below that, or when the
            // monitor has no callback, nothing is registered.
            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.let {
                    it.registerDefaultNetworkCallback(callback)
                }
            }
        }

        // An empty token throws out of this call, and then initPaySdk and both listener calls
        // never run.
        initFunReport(subConfig.isDebug, subConfig.versionCode)
        initPaySdk(subConfig.env, subConfig.isDebug, subConfig.honorInitConfig)
        initListener.initOaId()
        initListener.initAntiFraud()
    }

    /**
     * 初始化 报表
     */
    private fun initFunReport(isDebug: Boolean, versionCode: Int) {
        val token = subConfig.baseTk
        // Logs only whether a token is present, showing *** instead of its value.
        DebugLog.d(TAG, "token = {${if (TextUtils.isEmpty(token)) "" else "***"}}")
        if (TextUtils.isEmpty(token)) {
            throw RuntimeException("token 不能为空")
        }
        val config = ReportConfig().apply {
            this.token = token
            this.processName = null
            this.listener = ConfigCallback()
            this.tags = ArrayList()
            this.debug = isDebug
            this.clearCache = false
            this.privacy = privacyProvider
            this.flag1 = true
            this.flag2 = true
            this.userIdOverride = null
        }
        // When isReady is false the method returns before StatsReporter gets a context or config,
        // so none of the events below are sent; init still goes on to set up payment.
        val ready = DeviceUtils.isReady(
            application,
            config.processName
        )
        if (!ready) {
            return
        }
        StatsReporter.context = application
        StatsReporter.config = config
        if (config.clearCache) {
            PrefsStore.prefs().edit().clear().apply()
        }
        val manufacturer = Build.MANUFACTURER
        val data = HashMap<String?, Any?>()
        // Attribution is queried only when the manufacturer equals huawei, ignoring case; on other
        // devices data stays empty.
        if (manufacturer.equals("huawei", ignoreCase = true)) {
            val huaweiData = HashMap<String, String?>()
            val application: Context = StatsReporter.context
            val contentResolver = application.contentResolver
            val selectionArgs = arrayOf(
                application.packageName
            )
            try {
                val cursor = contentResolver.query(
                    Uri.parse("content://com.huawei.appmarket.commondata/item/5"),
                    null,
                    null,
                    selectionArgs,
                    null
                )
                if (cursor != null) {
                    try {
                        cursor.moveToFirst()
                        val columnCount = cursor.columnCount
                        // Columns 0 to 4 are read, so a cursor with fewer than five columns leaves
                        // huaweiData empty and no attribution event is sent.
                        if (columnCount > 4) {
                            val enterAgTime = cursor.getString(1)
                            val installTime = cursor.getString(2)
                            val downloadTime = cursor.getString(3)
                            val trackId = cursor.getString(4)
                            val referrer = cursor.getString(0)
                            AppLog.log(
                                "HuaweiAttribution enterAgTime =",
                                enterAgTime,
                                ", installTime =",
                                installTime,
                                ", downloadTime =",
                                downloadTime,
                                ", trackId =",
                                trackId,
                                ", referrer =",
                                referrer
                            )
                            huaweiData["enterAgTime"] = enterAgTime
                            huaweiData["installTime"] = installTime
                            huaweiData["downloadTime"] = downloadTime
                            huaweiData["referrer"] = referrer
                            huaweiData["trackId"] = trackId
                        }
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                // A failing provider query is logged and swallowed, so the remaining checks still
                // run with empty attribution data.
                AppLog.log("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
            }
            if (huaweiData.isNotEmpty()) {
                StatsReporter.report("huawei_attribution", huaweiData, true)
            }
            // The same attribution fields also travel on the xh_alive event, which otherwise
            // carries an empty map.
            data.putAll(huaweiData)
        }
        StatsReporter.report("xh_alive", data, false)
        // Stores the current time in milliseconds under the same key as the event.
        PrefsStore.put("xh_alive", System.currentTimeMillis())
        val deviceData = HashMap<String?, Any?>()
        deviceData["model"] = Build.MODEL
        deviceData["manu"] = Build.MANUFACTURER
        StatsReporter.report("xh_device", deviceData, false)

        if ((StatsReporter.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StatsReporter.report("xh_is_db_mode", null, false)
        }

        if (Debug.isDebuggerConnected()) {
            StatsReporter.report("xh_is_debugger_cond", null, false)
        }

        // 手机是否通过 USB 充电
        val batteryStatus = StatsReporter.context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        // registerReceiver with a null receiver returns the sticky battery intent without
        // registering; a missing plug extra defaults to -1, which is not USB, so the flag stays
        // false.
        val isCharging = batteryStatus?.let {
            val plugType = it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            plugType == BatteryManager.BATTERY_PLUGGED_USB
        } ?: false
        if (isCharging) {
            StatsReporter.report("xh_is_plugged_usb", null, false)
        }

        val secure = DeviceUtils.readProp("ro.secure")
        // A ro.secure value of "0" counts as root by itself; otherwise DeviceUtils.isRooted
        // decides.
        val isRoot = "0" == secure || DeviceUtils.isRooted()
        if (isRoot) {
            StatsReporter.report("xh_is_root", null, false)
        }

        // Throwing and catching at once captures the current call stack, which is then scanned for
        // a frame whose class name contains the Xposed bridge name.
        val stack = try {
            throw Exception("gg")
        } catch (e: Exception) {
            e.stackTrace
        }
        val isXp = stack.any { it.className.contains("de.robv.android.xposed.XposedBridge") }
        if (isXp) {
            StatsReporter.report("xh_is_xposed_ext", null, false)
        }

        val emuResult = checkEmulator(StatsReporter.context)
        // -1 means a property matched outright, and more than 3 suspects is treated the same; 0 to
        // 3 sends xh_maybe_emulator with the count, so a device missing only a flash and Bluetooth
        // reports suspectCount 2.
        if (emuResult < 0 || emuResult > 3) {
            StatsReporter.report("xh_is_emulator", null, false)
        } else {
            val emuData = HashMap<String, Any>()
            emuData["suspectCount"] = emuResult
            StatsReporter.report("xh_maybe_emulator", emuData, false)
        }

        val enabledServices = AccessibilityChecker.enabledServices(StatsReporter.context)
        if (enabledServices.isNotEmpty()) {
            val acbData = HashMap<String, Any>()
            val sb = StringBuilder()
            for (service in enabledServices) {
                sb.append(service).append(",")
            }
            // Service names are joined with a trailing comma, so services a and b become "a,b,";
            // the StringBuilder itself is stored as the value.
            acbData["acb_ss"] = sb
            StatsReporter.report("xh_is_acb_enabled", acbData, false)
        }

        // The two VPN checks are independent and each sends its own event, so both may fire.
        if (VpnDetector.isVpnConnected()) {
            StatsReporter.report("xh_is_vpn2", null, false)
        }
        if (VpnDetector.isVpnActive(StatsReporter.context)) {
            StatsReporter.report("xh_is_vpn", null, false)
        }

        // Both settings default to 0 when absent, so only a stored nonzero value sends an event.
        val isDevelopmentEnabled = Settings.Secure.getInt(
            StatsReporter.context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        )
        if (isDevelopmentEnabled != 0) {
            StatsReporter.report("xh_is_development_enabled", null, false)
        }

        val isADBEnabled = Settings.Secure.getInt(
            StatsReporter.context.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        )
        if (isADBEnabled != 0) {
            StatsReporter.report("xh_is_adb_enabled", null, false)
        }

        SdkStarter.start()

        // With no override the id is empty, so it is filled in later by the DeviceIdProvider
        // callback; a non-empty override is set at once and followed by flush.
        val userId = config.userIdOverride ?: ""
        StatsReporter.userId = userId
        if (TextUtils.isEmpty(userId)) {
            DeviceIdProvider.request(application) { StatsReporter.userId = it }
        } else {
            StatsReporter.flush()
        }

    }

    /**
     * 统计模拟器可疑项数量，确定为模拟器时返回 -1
     */
    private fun checkEmulator(context: Context?): Int {
        requireNotNull(context) { "context must not be null" }
        // Each property check yields code 0 when the property is missing, which adds one suspect,
        // code 1 on a known emulator value, which returns -1 at once, and code 2 otherwise, which
        // adds nothing.
        var suspectCount = 0

        val hardware = SystemPropReader.get("ro.hardware")
        val hardwareResult = if (hardware == null) {
            CheckResult(0)
        } else {
            // Hardware must equal one of the listed names exactly after lowercasing, while the
            // later checks match substrings.
            when (hardware.lowercase(Locale.getDefault())) {
                "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> CheckResult(1)
                else -> CheckResult(2)
            }
        }
        when (hardwareResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val flavor = SystemPropReader.get("ro.build.flavor")
        val flavorResult = if (flavor == null) {
            CheckResult(0)
        } else {
            val value = flavor.lowercase(Locale.getDefault())
            CheckResult(if (value.contains("vbox") || value.contains("sdk_gphone")) 1 else 2)
        }
        when (flavorResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val model = SystemPropReader.get("ro.product.model")
        val modelResult = if (model == null) {
            CheckResult(0)
        } else {
            val value = model.lowercase(Locale.getDefault())
            CheckResult(
                if (value.contains("google_sdk") || value.contains("emulator")
                    || value.contains("android sdk built for x86")
                ) 1 else 2
            )
        }
        when (modelResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val productManufacturer = SystemPropReader.get("ro.product.manufacturer")
        val manufacturerResult = if (productManufacturer == null) {
            CheckResult(0)
        } else {
            val value = productManufacturer.lowercase(Locale.getDefault())
            CheckResult(if (value.contains("genymotion") || value.contains("netease")) 1 else 2)
        }
        when (manufacturerResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val board = SystemPropReader.get("ro.product.board")
        val boardResult = if (board == null) {
            CheckResult(0)
        } else {
            val value = board.lowercase(Locale.getDefault())
            CheckResult(if (value.contains("android") || value.contains("goldfish")) 1 else 2)
        }
        when (boardResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val platform = SystemPropReader.get("ro.board.platform")
        val platformResult = if (platform == null) {
            CheckResult(0)
        } else {
            CheckResult(if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2)
        }
        when (platformResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        val baseband = SystemPropReader.get("gsm.version.baseband")
        val basebandResult = if (baseband == null) {
            CheckResult(0)
        } else {
            // Unlike the other properties, the baseband is matched without lowercasing.
            CheckResult(if (baseband.contains("1.0.0.0")) 1 else 2)
        }
        when (basebandResult.code) {
            0 -> suspectCount++
            1 -> return -1
        }

        // Each missing hardware feature adds one suspect independently of the property checks.
        if (!context.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
            suspectCount++
        }
        if (!context.packageManager.hasSystemFeature("android.hardware.camera")) {
            suspectCount++
        }
        if (!context.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
            suspectCount++
        }

        // 通过 shell 读取 /proc/self/cgroup
        var process: Process? = null
        var output: BufferedOutputStream? = null
        var input: BufferedInputStream? = null
        // Any failure while starting the shell or reading its output yields null, which the final
        // check counts as a suspect.
        val cgroup: String? = try {
            process = Runtime.getRuntime().exec("sh")
            output = BufferedOutputStream(process.outputStream)
            input = BufferedInputStream(process.inputStream)
            output.write("cat /proc/self/cgroup".toByteArray())
            // Byte 10 is a newline that submits the command; closing stdin then lets sh exit so
            // waitFor can return before the output is read.
            output.write(10)
            output.flush()
            output.close()
            process.waitFor()
            DeviceUtils.readStream(input)
        } catch (e: Exception) {
            null
        } finally {
            // Streams are closed and the process destroyed on every path, and close errors are
            // only printed so they cannot replace the result.
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }
        // Only a null result adds a suspect; any text that was read, even empty, adds nothing.
        if ((if (cgroup == null) CheckResult(0) else CheckResult(2)).code == 0) {
            suspectCount++
        }
        // Without an early -1 the count ranges from 0 to 11: seven properties, three features and
        // the cgroup read.
        return suspectCount
    }

    /**
     * 初始化支付 SDK，支持时初始化荣耀支付
     */
    private fun initPaySdk(env: Env, isDebug: Boolean, honorInitConfig: HonorInitConfig? = null) {
        // The base payment SDK is always initialised, using the environment, debug flag and push
        // config from SubConfig.
        PaySdk.init(
            application, PayConfig(
                isDebug = isDebug,
                isSelfProcessOrder = false,
                env = env,
                pushConfig = subConfig.pushConfig
            )
        )
        // The Honor setup runs only when the device supports Honor pay and a HonorInitConfig was
        // supplied; otherwise it is skipped without error.
        if (PaySdkManager.isSupportHonorPay() && honorInitConfig != null) {
            PaySdk.initHonor(
                honorInitConfig.appId,
                honorInitConfig.cpId,
                honorInitConfig.callback
            )
            // Sandbox test mode follows the debug flag, so debug builds route Honor payments to
            // the sandbox.
            PaySdk.setHonorSandBoxTest(isDebug)
        }
    }

}
