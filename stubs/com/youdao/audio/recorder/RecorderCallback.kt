// Stand-in for the Youdao audio SDK's recorder callback (com.youdao.audio, not served).
package com.youdao.audio.recorder

interface RecorderCallback {
    fun onAudio(data: ByteArray, length: Int)

    fun onError(message: String)
}
