package weldemex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.weldemex.WeldeMexFragment
import com.evtalix.translator.R

/** The simultaneous-translation screen that the home page's entry opens: it hosts the tab's page. */
class WeldeMexActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.text_simultaneous)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WeldeMexFragment()).commit()
        }
    }
}
