/*
 * Holds process-wide shared state in one singleton. The okhelper native library is loaded when the
 * object is first accessed, before any field can be read.
 */
package app.data.contract

import android.app.Application
import app.params.AppParams

object AppContext {
    init {
        System.loadLibrary("okhelper")
    }
    @JvmField
    var loaded: Boolean = false
    lateinit var params: AppParams
    lateinit var application: Application
    @JvmField
    var helper: ReportParams? = null

    @JvmField
    var initialized: Boolean = false
}
