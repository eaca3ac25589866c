package app.feedback

import android.app.Activity
import android.content.Intent
import android.view.View
import app.profile.HelpActivity

/** The feedback entry: opens the help and feedback page. */
class FeedbackEntryClick(private val host: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.startActivity(Intent(host, HelpActivity::class.java))
    }
}
