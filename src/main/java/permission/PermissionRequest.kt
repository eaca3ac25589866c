/*
 * Sorts requested permissions into normal and special sets and passes them to PermissionRequester
 * with whichever host was given. Each constructor sets exactly one of activity or fragment, and
 * the other stays null.
 */
package permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bb.HostActivity
import permissions.ManifestPermissions
import permission.request.PermissionRequester

class PermissionRequest {

    var fragment: Fragment? = null
    var activity: FragmentActivity? = null

    constructor(activity: HostActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun request(vararg permissions: String): PermissionRequester {
        val items = permissions.toList()
        // LinkedHashSet keeps the order in which permissions were requested and drops duplicates.
        val normalPerms = LinkedHashSet<String>()
        val specialPerms = LinkedHashSet<String>()
        val sdkVersion = Build.VERSION.SDK_INT
        // If there is no activity, the target SDK comes from the fragment's context;
        // requireContext throws if the fragment is not attached.
        val targetSdkVersion = activity?.applicationInfo?.targetSdkVersion
            ?: fragment!!.requireContext().applicationInfo.targetSdkVersion

        items.forEach { permission ->
            if (ManifestPermissions.specialPermissions.contains(permission)) {
                specialPerms.add(permission)
            } else {
                normalPerms.add(permission)
            }
        }

        // On API 29, and on API 30 for apps targeting below 30, background location is requested like a normal permission
        if (specialPerms.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            (sdkVersion == Build.VERSION_CODES.Q || (sdkVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R))) {
            // For example, on SDK 30 with target 29 the permission moves to the normal set, while
            // with target 30 it stays special.
            specialPerms.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPerms.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }

        return PermissionRequester(activity, fragment, normalPerms, specialPerms)
    }
}
