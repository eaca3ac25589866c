/*
 * Opens the push message screen on launch and finishes itself, so only that screen remains.
 */
package app.launch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.push.MainActivity

class LaunchRedirectActivity : FragmentActivity() {
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the intent is null, nothing is started and this activity stays open.
    intent?.run {
      getStringExtra("extra")
      startActivity(Intent(this@LaunchRedirectActivity, MainActivity::class.java))
      finish()
    }
  }
}
