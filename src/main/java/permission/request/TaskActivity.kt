package permission.request

import androidx.appcompat.app.AppCompatActivity

/**
 * A page that asks for permissions through a settings page and asks again for those still
 * pending when it comes back (written with the members app.history.LoadMoreResultCallback calls).
 */
open class TaskActivity : AppCompatActivity() {
    class Pending {
        val pendingPermissions = ArrayList<String>()
    }

    inner class Task {
        fun request(permissions: ArrayList<String>) {
            PermissionRequester(this@TaskActivity, null, permissions.toSet(), emptySet()).onResult(object : permission.PermissionResultListener {
                override fun onResult(z: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?) {
                    pb.pendingPermissions.clear()
                    failData?.let { pb.pendingPermissions.addAll(it) }
                }
            })
        }
    }

    val pb = Pending()
    val task = Task()
}
