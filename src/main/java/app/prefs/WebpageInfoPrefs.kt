/*
 * Reports the storage name "webpage_info_sp". It keeps one instance through a default, and
 * therefore synchronized, lazy delegate, which is also exposed as Accessor.instance.
 */
package app.prefs

class WebpageInfoPrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }

    object Accessor {
        val instance: WebpageInfoPrefs
            get() = lazyInstance.value
    }

    companion object {
        val lazyInstance = lazy { WebpageInfoPrefs() }
        private const val SP_NAME = "webpage_info_sp"
    }

}
