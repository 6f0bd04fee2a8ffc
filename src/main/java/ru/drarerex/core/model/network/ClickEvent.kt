/*
 * Pairs a click type with an object id and carries them through a Parcel, string first and then
 * long, read back in that order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class ClickEvent(val type: String, val objectId: Long) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(objectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickEvent> {
        override fun createFromParcel(parcel: Parcel): ClickEvent {
            return ClickEvent(parcel)
        }

        override fun newArray(size: Int): Array<ClickEvent?> {
            return arrayOfNulls(size)
        }
    }

}
