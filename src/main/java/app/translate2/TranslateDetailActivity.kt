package app.translate2

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtalix.translator.domain.model.TranslateShowBean

/**
 * 显示翻译后的内容. A minimal page for the photo preview's edit action: the recognised and the
 * translated text of the "extra_name" bean. The full page (src/pending/java/app/translate2) joins
 * with its own issue and replaces this one.
 */
class TranslateDetailActivity : AppCompatActivity() {
    val translateBean: TranslateShowBean? by lazy {
        intent.getParcelableExtra<TranslateShowBean>("extra_name")
    }

    var sourceText: TextView? = null
    var targetText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        sourceText = TextView(this).apply { text = translateBean?.source }.also { layout.addView(it) }
        targetText = TextView(this).apply { text = translateBean?.target }.also { layout.addView(it) }
        setContentView(layout)
    }
}
