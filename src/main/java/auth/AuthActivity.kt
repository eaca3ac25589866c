package auth

import android.os.Bundle
import com.evtalix.translator.R

/** The document-translation screen that the home page's document entry opens: it hosts the tab's page. */
class AuthActivity : AuthPermissions() {
    companion object {
        const val INITIAL_STATE = 0
    }

    var granted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.tab_document)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, UploadFragment()).commit()
        }
    }

    override fun onAllGranted() {
        granted = true
    }
}
