package app.items

import android.view.View
import app.prefs.AppConfigPrefs
import app.prefs.TranslatorAudioSettingPrefs
import app.profile.MineActivity

/**
 * The profile page's switches, by code: 8 the personalised-recommendation switch, 10 the
 * auto-play switch. Each tap flips the switch and saves the new state.
 */
class ItemClick(private val host: MineActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val on = !v.isSelected
        v.isSelected = on
        when (kind) {
            8 -> {
                host.personalizedRecommend = on
                AppConfigPrefs.getInstance().putBoolean("key_personalized_recommend", on)
            }
            10 -> TranslatorAudioSettingPrefs.getInstance().putBoolean("key_is_auto_play", on)
        }
    }
}
