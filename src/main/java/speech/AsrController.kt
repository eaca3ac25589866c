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

    /** Sets up if needed and starts a session. */
    fun startRecording(activity: FragmentActivity) {
        init(activity)
        start()
    }
}
