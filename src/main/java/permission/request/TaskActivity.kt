package permission.request

import androidx.appcompat.app.AppCompatActivity

/**
 * A page that asks for permissions through a settings page and asks again for those still
 * pending when it comes back (through app.history.LoadMoreResultCallback).
 */
open class TaskActivity : AppCompatActivity() {
    class Pending {
        val pendingPermissions = ArrayList<String>()
    }

    inner class Task {
        fun request(permissions: ArrayList<String>) {
            PermissionRequester(this@TaskActivity, null, permissions.toSet(), emptySet()).onResult(object : permission.PermissionResultListener {
                override fun onResult(allGranted: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?) {
                    pending.pendingPermissions.clear()
                    failData?.let { pending.pendingPermissions.addAll(it) }
                }
            })
        }
    }

    val pending = Pending()
    val task = Task()
}
