package screentranslate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtalix.translator.R

/** The screen-translation screen that the home page's entry opens; its page joins with its issue. */
class ScreenTranslateActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.text_screen_translation)
    }
}
