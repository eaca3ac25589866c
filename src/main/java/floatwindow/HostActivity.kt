package floatwindow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FloatingPanelBinding
import app.fenmetec.FinishActivityClickListener
import app.util.Clicks

/**
 * The ball menu's writing page: the translation panel on its own, where the user writes the text;
 * the panel's close button closes the page.
 */
class HostActivity : AppCompatActivity() {
    var binding: FloatingPanelBinding? = null

    /** Where the panel started its slide-in (DelayedActionRunnable). */
    var translationOffset = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = TranslatePanel(this)
        setContentView(panel)
        binding = FloatingPanelBinding(panel, panel)
        panel.closeButton?.let { Clicks.bind(it, FinishActivityClickListener(this)) }
    }
}
