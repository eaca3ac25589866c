package login3

import app.login.support.OneKeyUiBean as StyleInfo

/**
 * The private primary constructor can only be reached through the secondary one. That constructor
 * fixes the application id, version code, version name, channel and login secret, so callers
 * supply only tk, the two policy URLs and the style info.
 */
data class LoginConfig private constructor(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val channel: String,
    val tk: String,
    val privacyUrl: String,
    val agreementUrl: String,
    val loginSecret: String,
    val styleInfo: StyleInfo
) {
    constructor(
        tk: String,
        privacyUrl: String,
        agreementUrl: String,
        styleInfo: StyleInfo
    ) : this(
        "com.example.translator",
        10005,
        "1.0.5",
        "common",
        tk,
        privacyUrl,
        agreementUrl,
        "l2PhdfdyDicETWnAzTlCG4hMKDzyddXgRcr32258ls7+73EJKf64a8yUcYrO1hZLHhVZj/khasHAfeshBcdeBsSGQ2uUyxyRCR8WfkEAuF6RRNFwWN9LzwM8xwGqxegzVsI+/MGTOMiHSva/GFf+pV8YhhtG/M7z0R2xW3smRXAZIOHtHrTM7T7jMS7rsOQUj+LZVXMq8Ceig5F+3B0tHvUZrIpTgJw4XLfRzBWgiHpF9a92UHKZ/7sMcIUuecAwONelJh9osTe7N7W+tcDlgDgAUBNJ9hBhC/JV5ktxsmQ7f+DrcUJhvyYSHv3LLR1R",
        styleInfo
    )
}
