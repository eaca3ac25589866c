// Stand-in for the Youdao audio SDK's WAV recorder (com.youdao.audio, not served). There is no
// microphone here: while started, the audio a test feeds in (for the ASR stand-in: a word's UTF-8
// bytes, or zeros for silence) is written to the temp WAV file and handed to the callback.
package com.youdao.audio.recorder

import com.youdao.audio.common.SilenceMode
import java.io.File

class AudioDefaultWavFileRecorder(
    val config: AudioRecordConfig,
    val tempAudioFile: File,
    val detectorConfig: SilenceDetectorConfig,
    val silenceMode: SilenceMode,
    val cacheDir: File,
    private val callback: RecorderCallback,
) {
    var isRecording = false
        private set

    fun start() {
        tempAudioFile.parentFile?.mkdirs()
        tempAudioFile.writeBytes(ByteArray(0))
        isRecording = true
    }

    /** Test only: audio as the microphone would deliver it. */
    fun feed(data: ByteArray) {
        if (!isRecording) return
        tempAudioFile.appendBytes(data)
        callback.onAudio(data, data.size)
    }

    fun stop() {
        isRecording = false
    }

    fun release() {
        isRecording = false
    }
}
