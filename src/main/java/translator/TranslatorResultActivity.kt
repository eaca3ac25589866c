/*
 * Shows a text full screen in one TextView at 32sp. startActivity puts the language code and the
 * text into the intent extras, and onCreate reads them back as the view's text and locale.
 */
package translator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The translation result in full screen. */
class TranslatorResultActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_LANGUAGE = "language_code"
        const val EXTRA_CONTENT = "content"

        @JvmStatic
        fun startActivity(context: Context, languageCode: String, content: String) {
            context.startActivity(
                Intent(context, TranslatorResultActivity::class.java)
                    .putExtra(EXTRA_LANGUAGE, languageCode)
                    .putExtra(EXTRA_CONTENT, content)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            textSize = 32f
            text = intent.getStringExtra(EXTRA_CONTENT)
            // orEmpty turns a missing language extra into an empty tag, so null is never passed to
            // forLanguageTag.
            textLocale = java.util.Locale.forLanguageTag(intent.getStringExtra(EXTRA_LANGUAGE).orEmpty())
        })
    }
}
