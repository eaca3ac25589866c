package permissions

/** Permissions that are granted on a settings page rather than through the runtime dialog. */
object ManifestPermissions {
    @JvmField
    val specialPermissions: Set<String> = setOf(
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.REQUEST_INSTALL_PACKAGES",
        "android.permission.ACCESS_BACKGROUND_LOCATION",
    )
}
