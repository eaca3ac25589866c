package app.inbox

import app.prefs.TranslatorAudioSettingPrefs
import app.profile.MineActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the saved play speed on the bar once the page's views are set up, so the bar shows what
 * the player uses.
 */
class SeekBarLaunchBlock(private val host: MineActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val speed = TranslatorAudioSettingPrefs.getInstance().prefs.getFloat("key_play_speed", 1.0f)
        host.binding?.waveSeekBar?.setProgress(speed)
    }
}
