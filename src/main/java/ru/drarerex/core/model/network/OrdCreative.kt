/*
 * Carries an optional id and marker across Android parcels, writing a presence flag before the id
 * so that a null id survives the round trip.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class OrdCreative(
    val id: Long?,
    val marker: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.run { if (readInt() == 0) null else readLong() },
        marker = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(marker)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrdCreative> {
        override fun createFromParcel(parcel: Parcel): OrdCreative {
            return OrdCreative(parcel)
        }

        override fun newArray(size: Int): Array<OrdCreative?> {
            return arrayOfNulls(size)
        }
    }
}
