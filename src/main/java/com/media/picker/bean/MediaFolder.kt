package com.media.picker.bean

/** A folder of images: its name and the images in it. */
data class MediaFolder(val name: String, val medias: List<ImageMedia> = emptyList())
