/*
 * Wraps one nullable mobile image string, which is written to and read from the Parcel as a single
 * string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollImage(
    val mobile: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * writeString accepts null and readString returns it, so a null value survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollImage> {
        override fun createFromParcel(parcel: Parcel): PollImage {
            return PollImage(parcel)
        }

        override fun newArray(size: Int): Array<PollImage?> {
            return arrayOfNulls(size)
        }
    }
}
