package com.android.id.impl

import android.content.Context

/** The device's id provider that ReflectiveIdLookup looks for; a test sets what it offers. */
class IdProviderImpl {
    fun getOAID(context: Context): String? = oaid

    companion object {
        @JvmField
        var oaid: String? = null
    }
}
