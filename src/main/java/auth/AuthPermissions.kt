package auth

import androidx.appcompat.app.AppCompatActivity

/** A page that needs storage permission to read documents; told once every asked permission is granted. */
abstract class AuthPermissions : AppCompatActivity() {
    abstract fun onAllGranted()
}
