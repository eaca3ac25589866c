/*
 * Reports the storage name "incentive_info". rewardIndex is an in-memory field that starts at -1;
 * this class never writes it to storage.
 */
package app.prefs

class IncentiveInfoPrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }

    var rewardIndex: Int = -1

    companion object {
        val lazyInstance = lazy { IncentiveInfoPrefs() }
        private const val SP_NAME = "incentive_info"
    }


}
