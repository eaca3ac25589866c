package app.login.support

import android.view.View

/** The views of the SMS login's phone-number page. */
class PhoneInputHolder(val rootView: View?)
