/*
 * Holds a booster's nullable end time string and parcels it as one string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class Booster(
    val endAt: String?,
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel writes, so a null endAt comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endAt)
    }

    companion object CREATOR : Parcelable.Creator<Booster> {

        override fun createFromParcel(parcel: Parcel): Booster {
            return Booster(parcel)
        }

        override fun newArray(size: Int): Array<Booster?> {
            return arrayOfNulls(size)
        }
    }
}
