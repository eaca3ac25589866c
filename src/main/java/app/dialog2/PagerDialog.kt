package app.dialog2

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A dialog-style page with a slideshow sheet (SheetSlideshowBinding) that DelayedActionRunnable advances. */
class PagerDialog : AppCompatActivity() {
    var binding: ViewBinding? = null
}
