// Stand-in for the Youdao audio SDK's silence detector settings (com.youdao.audio, not served).
package com.youdao.audio.recorder

class SilenceDetectorConfig(val enabled: Boolean, val silenceMillis: Long) {
    companion object {
        @JvmField
        val NO_SILENCE_CONFIG = SilenceDetectorConfig(false, 0L)
    }
}
