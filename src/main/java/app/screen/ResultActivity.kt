package app.screen

import androidx.appcompat.app.AppCompatActivity
import app.databinding.TranslateActivityResultBinding

/** The screen-translation result screen; its close buttons (CloseScreenAction) finish it. */
class ResultActivity : AppCompatActivity() {
    var binding: TranslateActivityResultBinding? = null

    /** Where the content started its slide-in (DelayedActionRunnable). */
    var translationOffset = 0f
}
