/*
 * Holds a tooltip whose fields may all be null and writes it to an Android Parcel field by field,
 * putting the link inline after a presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickRestaurantTooltip(
    val id: Long?,
    val body: String?,
    val icon: String?,
    val link: LeClickRestaurantTooltipLink?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 int comes before the id, so the reader knows whether a long follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(body)
        parcel.writeString(icon)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The link is written inline with no class name, so reading must call the link's
            // creator directly.
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LeClickRestaurantTooltip> {
        /**
         * The read order must match writeToParcel: flag and id, body, icon, then flag and link.
         */
        override fun createFromParcel(parcel: Parcel) = LeClickRestaurantTooltip(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) LeClickRestaurantTooltipLink.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<LeClickRestaurantTooltip>(size)
    }
}
