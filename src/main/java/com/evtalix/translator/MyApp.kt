package com.evtalix.translator

import android.app.Application
import app.toast.Toaster
import app.util.AppContextHolder
import storage.StatsReporter

/**
 * The application. Other parts reach the running instance through [app].
 */
class MyApp : Application() {
    companion object {
        lateinit var app: MyApp
    }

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
