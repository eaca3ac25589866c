package app.inbox

import app.prefs.TranslatorAudioSettingPrefs
import app.widget.WaveSeekBar

/**
 * Saves the play speed the user sets on the profile page's bar (0.5 to 2.0) as key_play_speed.
 */
class SeekProgressListener : WaveSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(seekBar: WaveSeekBar, progress: Float, fromUser: Boolean) {
        if (!fromUser) return
        TranslatorAudioSettingPrefs.getInstance().prefs.edit().putFloat("key_play_speed", progress).apply()
    }
}
