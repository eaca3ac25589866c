package permission

/** The answer to a permission request: [allGranted] whether all were granted, then the granted and the refused ones. */
interface PermissionResultListener {
    fun onResult(allGranted: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?)
}
