package speech

/** The recording in progress, if any: it registers how to stop it, [stopRecording] stops it. */
object ActiveRecording {
    var stopper: (() -> Unit)? = null

    @JvmStatic
    fun stopRecording() {
        stopper?.invoke()
        stopper = null
    }
}
