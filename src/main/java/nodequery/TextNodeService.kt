package nodequery

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The app's accessibility service: it only gives [NodeTreeWalker] the node tree of the window in front
 * (rootInActiveWindow). [instance] is the running service, or null while the user has not
 * turned it on.
 */
class TextNodeService : AccessibilityService() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        @Volatile
        @JvmStatic
        var instance: TextNodeService? = null
            private set
    }
}
