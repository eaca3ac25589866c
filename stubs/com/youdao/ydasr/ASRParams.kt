// Stand-in for the Youdao ASR SDK's session settings (com.youdao.ydasr, not served).
package com.youdao.ydasr

class ASRParams private constructor(val builder: Builder) {
    class Builder {
        var transPattern = "stream"
        var timeoutStart = 0L
        var timeoutEnd = 0L
        var sentenceTimeout = 0L
        var connectTimeout = 0L
        var waitServerDisconnect = false

        fun transPattern(value: String) = apply { transPattern = value }
        fun timeoutStart(value: Long) = apply { timeoutStart = value }
        fun timeoutEnd(value: Long) = apply { timeoutEnd = value }
        fun sentenceTimeout(value: Long) = apply { sentenceTimeout = value }
        fun connectTimeout(value: Long) = apply { connectTimeout = value }
        fun isWaitServerDisconnect(value: Boolean) = apply { waitServerDisconnect = value }
        fun build() = ASRParams(this)
    }
}
