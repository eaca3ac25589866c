package com.evtalix.translator

import android.app.Application
import app.toast.Toaster
import app.util.AppContextHolder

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
    }
}
