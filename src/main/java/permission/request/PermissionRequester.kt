/*
 * onResult checks which permissions are already granted. For any missing normal ones, it adds a
 * headless RequestFragment. That fragment asks the system in onCreate, returns each permission's
 * answer through onAnswer, and then removes itself.
 */
package permission.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.PermissionResultListener

/**
 * A prepared permission request. [onResult] answers at once when everything is already granted,
 * else asks the system through a headless fragment and answers with the user's choice. Special
 * permissions (settings pages) count as refused unless already granted.
 */
class PermissionRequester(
    val activity: FragmentActivity?,
    val fragment: Fragment?,
    val normalPermissions: Set<String>,
    val specialPermissions: Set<String>,
) {
    fun onResult(listener: PermissionResultListener) {
        // Either activity or fragment must be non-null. With only a fragment, it must be attached,
        // or requireActivity throws.
        val host = activity ?: fragment!!.requireActivity()
        val all = normalPermissions + specialPermissions
        val granted = ArrayList(all.filter { ContextCompat.checkSelfPermission(host, it) == PackageManager.PERMISSION_GRANTED })
        // Special permissions are never sent to the system dialog; only missing normal ones are.
        val missing = normalPermissions.filter { it !in granted }
        if (missing.isEmpty()) {
            // For example, if every normal permission is granted and one special one is not, the
            // result is onResult(false, granted, [that special]).
            val denied = ArrayList(specialPermissions.filter { it !in granted })
            listener.onResult(denied.isEmpty(), granted, denied)
            return
        }
        val asker = RequestFragment()
        // Must be set before the fragment is added, because onCreate reads it.
        asker.permissions = missing.toTypedArray()
        asker.onAnswer = { answered ->
            val nowGranted = ArrayList(granted + answered.filter { it.value }.keys)
            val denied = ArrayList(all.filter { it !in nowGranted })
            listener.onResult(denied.isEmpty(), nowGranted, denied)
        }
        // commitAllowingStateLoss lets the request go ahead even after the host has saved its
        // state.
        host.supportFragmentManager.beginTransaction().add(asker, "permission_request").commitAllowingStateLoss()
    }

    /** Asks for [permissions] once it is added, then removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onAnswer: ((Map<String, Boolean>) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A permission with no grant result, as when the request is cancelled, counts as
            // refused.
            onAnswer?.invoke(permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
            // Cleared so that a repeated result cannot answer the listener twice.
            onAnswer = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
