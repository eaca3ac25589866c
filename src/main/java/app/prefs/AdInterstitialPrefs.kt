/*
 * Reports the storage name "ad_interstitial_sp" through getSpName and keeps one shared instance;
 * SYNCHRONIZED lazy mode builds it only once, even on concurrent first reads.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class AdInterstitialPrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }
    
    companion object {
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdInterstitialPrefs() }
        private const val SP_NAME = "ad_interstitial_sp"
    }

}
