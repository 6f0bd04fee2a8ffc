/*
 * Holds a link target of type, objectId and symname and writes them to a Parcel in that order,
 * with objectId behind a presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickRestaurantTooltipLink(
    val type: String?,
    val objectId: Long?,
    val symname: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Writing 0 marks a null objectId, and 1 means a long follows.
        if (objectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(objectId)
        }
        parcel.writeString(symname)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LeClickRestaurantTooltipLink> {
        /**
         * The read order matches writeToParcel, and a zero flag gives null without reading a long.
         */
        override fun createFromParcel(parcel: Parcel) = LeClickRestaurantTooltipLink(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LeClickRestaurantTooltipLink>(size)
    }
}
