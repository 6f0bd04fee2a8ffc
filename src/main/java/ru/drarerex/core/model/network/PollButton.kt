/*
 * Holds a poll button's text color, background color and label, and writes them to a Parcel and
 * reads them back as three strings in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollButton(
    val textColor: String,
    val backgroundColor: String,
    val label: String,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. A null string here throws,
     * because all three fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollButton> {
        override fun createFromParcel(parcel: Parcel): PollButton {
            return PollButton(parcel)
        }

        override fun newArray(size: Int): Array<PollButton?> {
            return arrayOfNulls(size)
        }
    }
}
