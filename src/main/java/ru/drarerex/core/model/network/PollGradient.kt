/*
 * Holds a gradient's two color strings, written to the Parcel as "to" then "from". The constructor
 * must read them in that order, or the two colors swap.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PollGradient(
    val to: String,
    val from: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Both values are non-null, so the reading constructor asserts each one with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(to)
        parcel.writeString(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollGradient> {
        override fun createFromParcel(parcel: Parcel): PollGradient {
            return PollGradient(parcel)
        }

        override fun newArray(size: Int): Array<PollGradient?> {
            return arrayOfNulls(size)
        }
    }
}
