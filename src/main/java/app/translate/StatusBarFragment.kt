package app.translate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtalix.translator.R

/**
 * The photo-translation screen that the home page's photo entry opens (started as an activity
 * despite its name): it hosts the tab's camera page.
 */
class StatusBarFragment : AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.tab_photo)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CameraFragment()).commit()
        }
    }
}
