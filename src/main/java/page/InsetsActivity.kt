package page

import androidx.appcompat.app.AppCompatActivity

/** A screen drawn under the status bar; any click on its close view (FinishOnClick) finishes it. */
class InsetsActivity : AppCompatActivity() {
    /** Set once the status-bar padding is applied (OpenDeviceIdCallback). */
    var insetsApplied = false
}
