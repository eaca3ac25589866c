package vip

import androidx.appcompat.app.AppCompatActivity

/** The VIP welcome page shown after a purchase; its button closes it. */
class WelcomeActivity : AppCompatActivity() {
    companion object {
        const val ZERO_VALUE = 0
    }
}
