package speech

import androidx.fragment.app.FragmentActivity

/** A streaming speech recogniser with translation: set up once, then started and stopped per session. */
interface AsrController {
    fun init(activity: FragmentActivity)

    /** Source first, then target. */
    fun setLanguages(languages: Array<String>)

    fun start()

    fun stop()

    fun onDestroy()

    /** Sets up the recogniser for [activity]'s session. */
    fun attach(activity: FragmentActivity) = init(activity)

    /** Starts a session with the languages set. */
    fun prepare() = start()

    /**
     * Sets up if needed and starts a session with the languages set. With none set yet (the
     * simultaneous page before its start click) it only sets up: the session waits for that click,
     * which sets the page's languages and passes its checks.
     */
    fun startRecording(activity: FragmentActivity) {
        init(activity)
        if (this is AsrRecognizer && languages == null) return
        start()
    }
}
