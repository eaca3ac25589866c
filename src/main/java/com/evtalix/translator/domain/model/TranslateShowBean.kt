package com.evtalix.translator.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A recognised text ([source]) with its translation ([target]) and the language code to read the
 * translation aloud with, handed to the result page.
 */
class TranslateShowBean(val source: String?, val target: String?, val ttsCode: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(target)
        dest.writeString(ttsCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslateShowBean> {
        override fun createFromParcel(parcel: Parcel) =
            TranslateShowBean(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TranslateShowBean?> = arrayOfNulls(size)
    }
}
