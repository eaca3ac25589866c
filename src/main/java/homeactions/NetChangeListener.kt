package homeactions

import com.evtalix.translator.common.utils.NetChangeObserver
import app.edit.TranslationFragment

/**
 * Implements NetChangeObserver.Callback for a TranslationFragment, with handlers for a new
 * connection, a change of network type and a lost connection.
 */
class NetChangeListener(private val fragment: TranslationFragment) : NetChangeObserver.Callback {
    override fun onNetConnected(type: NetChangeObserver.NetType) {
        fragment::class.java
        type.toString()
    }

    override fun onNetChanged(type: NetChangeObserver.NetType) {
        fragment::class.java
        type.toString()
    }

    override fun onNetLost() {
        fragment::class.java
    }
}
