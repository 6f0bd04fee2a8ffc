/*
 * Parcelable holder of an alert's end time and title, both kept as nullable strings.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class MaximaAlert(
    val endAt: String?,
    val title: String?,
) : Parcelable {

    /**
     * Reads endAt then title, matching the write order in writeToParcel; changing either side
     * alone would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endAt)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaximaAlert> {
        override fun createFromParcel(parcel: Parcel): MaximaAlert {
            return MaximaAlert(parcel)
        }

        override fun newArray(size: Int): Array<MaximaAlert?> {
            return arrayOfNulls(size)
        }
    }

}
