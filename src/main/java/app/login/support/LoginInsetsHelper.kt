package app.login.support

import android.view.View

/** The background view of the SMS-code page, which the page lays out below the status bar. */
class LoginInsetsHelper(val background: View)
