/*
 * Picker options passed between screens as a Parcelable. The no-argument constructor gives the
 * defaults. The parcel constructor must read the three fields in the same order that writeToParcel
 * writes them.
 */
package com.media.picker

import android.os.Parcel
import android.os.Parcelable

/** How the picker is opened: one or several images, at most [maxCount], of [mediaType]. */
class PickerConfig() : Parcelable {
    var mediaType = 0
    var maxCount = 20
    var singleSelect = false

    constructor(parcel: Parcel) : this() {
        mediaType = parcel.readInt()
        maxCount = parcel.readInt()
        // The Boolean travels as an int: 1 is written for true, and any nonzero value reads back
        // as true.
        singleSelect = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaType)
        dest.writeInt(maxCount)
        dest.writeInt(if (singleSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PickerConfig> {
        override fun createFromParcel(parcel: Parcel) = PickerConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PickerConfig>(size)
    }
}
