/*
 * Parcelable wrapper for a single nullable title. The title is written with writeString and read
 * back by CREATOR with readString, so a null title survives the round trip.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LinkedPartners(
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkedPartners> {
            override fun createFromParcel(parcel: Parcel): LinkedPartners {
                return LinkedPartners(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LinkedPartners?> {
                return arrayOfNulls(size)
            }
        }
    }
}
