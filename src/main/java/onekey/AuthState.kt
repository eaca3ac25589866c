package onekey

import helper.AuthHelper

/** The one-key login in progress: the carrier's auth helper, whether its page is up, and the token it gave. */
object AuthState {
    var authHelper: AuthHelper? = null
    var authPageStarted = false
    var token: String? = null
}
