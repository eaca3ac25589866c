package app.permission

import java.util.ArrayList

/** The answer to a permission request: the permissions granted and denied. */
interface PermissionResultListener {
    fun onPermissionResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
