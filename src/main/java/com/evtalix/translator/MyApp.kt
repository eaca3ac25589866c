package com.evtalix.translator

import android.app.Application
import app.toast.Toaster
import app.util.AppContextHolder
import storage.StatsReporter
import com.evtalix.translator.domain.model.Language
import kotlinx.coroutines.flow.MutableStateFlow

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
    }
}
