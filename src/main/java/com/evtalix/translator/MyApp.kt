package com.evtalix.translator

import android.app.Application
import android.content.pm.ApplicationInfo
import app.toast.Toaster
import app.util.AppContextHolder
import storage.StatsReporter
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.tools.pay.Env
import deviceid.DeviceIdProvider
import app.device.DeviceIdProvider as AppIds
import com.evtalix.translator.domain.model.Language
import kotlinx.coroutines.flow.MutableStateFlow
import data.DebugLog
import vip.VipActivity

/**
 * The application. Other parts reach the running instance through [app].
 */
class MyApp : Application() {
    companion object {
        lateinit var app: MyApp
    }

    /** The simultaneous-translation languages, once known (null before). */
    val languageInfoFlow = MutableStateFlow<List<Language>?>(null)

    override fun onCreate() {
        super.onCreate()
        app = this
        AppContextHolder.init(this)
        Toaster.init(this)
        // Behaviour events stored in earlier sessions go to the report endpoint.
        StatsReporter.context = this
        StatsReporter.flush()
        // The subscription module: reporting, network state and the pay SDK.
        SubInitManager.init(this, SubConfig(getString(R.string.sub_report_token), Env.PRODUCT,
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            AppIds.getVersionCode(this).toIntOrNull() ?: 0, true, R.style.Theme_Translator_Subscribe), object : InitListener {
            override fun initOaId() {
                DeviceIdProvider.request(this@MyApp) { StatsReporter.oaid = it }
            }

            override fun initAntiFraud() {
            }
        })
        // The paid features' gate sends the others to the VIP page.
        DebugLog.pageOpener = DebugLog.Opener { context, _ -> VipActivity.start(context) }
    }
}
