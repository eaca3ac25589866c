package auth

/** The document picking page; it loads the documents once storage access is granted. */
class AuthActivity : AuthPermissions() {
    var granted = false

    override fun onAllGranted() {
        granted = true
    }
}
