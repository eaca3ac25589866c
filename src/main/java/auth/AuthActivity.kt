package auth

/** The document picking page; it loads the documents once storage access is granted. */
class AuthActivity : AuthPermissions() {
    companion object {
        const val INITIAL_STATE = 0
    }

    var granted = false

    override fun onAllGranted() {
        granted = true
    }
}
