package speech

/** What a recogniser reports: session start and stop, each result (heard text, translation, final), idle time and errors. */
interface AsrListener {
    fun onAsrStart() {}

    fun onResult(srcText: String, dstText: String, isFinal: Boolean) {}

    fun onIdle() {}

    fun onAsrStop() {}

    fun onError(errorCode: String, errorMessage: String) {}
}
