package history

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import data.CoroutineHelper

/** The detail of the history row that CoroutineHelper.lastHistory hands over: its text and translation. */
class HistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = CoroutineHelper.lastHistory
        if (item == null) {
            finish()
            return
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = item.srcContent })
            addView(TextView(context).apply { text = item.dstContent })
        })
    }
}
