package com.media.picker.bean

import android.net.Uri

/** An image on the device: its content uri, file path and the name of its folder. */
data class ImageMedia(val uri: Uri?, val path: String?, val folderName: String?)
