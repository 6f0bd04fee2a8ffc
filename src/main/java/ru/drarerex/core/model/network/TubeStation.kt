/*
 * Identifies a station by name and numeric id and parcels both fields in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TubeStation(val name: String, val id: Long) : Parcelable {

    /**
     * Expects a non-null name first; the !! throws if the parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    /**
     * Returns only the name, so the id never appears in string output.
     */
    override fun toString() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TubeStation> {
        override fun createFromParcel(parcel: Parcel): TubeStation {
            return TubeStation(parcel)
        }

        override fun newArray(size: Int): Array<TubeStation?> {
            return arrayOfNulls(size)
        }
    }

}
