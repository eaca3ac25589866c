// Stand-in for the Youdao audio SDK's recording format (com.youdao.audio, not served).
package com.youdao.audio.recorder

class AudioRecordConfig(val audioSource: Int, val channelConfig: Int, val sampleRate: Int, val audioFormat: Int, val bufferSize: Int)
