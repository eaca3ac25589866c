/*
 * Shows a one-button message dialog: onCreate inflates info_dialog, builds [binding] from its text
 * and button, and makes the button dismiss the dialog. binding stays null until onCreate runs.
 */
package app.dialog3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.evtalix.translator.R

/** A message with one button that closes it; [binding] holds its views once it is shown. */
class BindingDialog(context: Context) : AppCompatDialog(context) {
    class Binding(val infoText: TextView, val confirmButton: TextView)

    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.info_dialog, null)
        setContentView(view)
        // requireViewById throws if either id is absent, so a missing view fails here rather than
        // later.
        binding = Binding(view.requireViewById<TextView>(R.id.info_text), view.requireViewById<TextView>(R.id.confirm_button)).also {
            it.confirmButton.setOnClickListener { dismiss() }
        }
    }
}
