package app.login.support

import androidx.fragment.app.Fragment

/** The phone-number page of the SMS login, whose send button asks for the code (ActionClickListener code 6). */
open class PhoneLoginSupport : Fragment()
