package weldemex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtalix.translator.R

/** The simultaneous-translation screen that the home page's entry opens; its page joins with its issue. */
class WeldeMexActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.text_simultaneous)
    }
}
