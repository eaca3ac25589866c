package permission

/** The answer to a permission request: [z] whether all were granted, then the granted and the refused ones. */
interface PermissionResultListener {
    fun onResult(z: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?)
}
