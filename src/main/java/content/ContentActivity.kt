package content

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtalix.translator.R

/** The voice-translation screen that the home page's voice entry opens: it hosts the tab's page. */
class ContentActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.tab_voice)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, TranslatorFragment()).commit()
        }
    }
}
