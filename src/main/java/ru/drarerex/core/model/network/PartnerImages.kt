/*
 * Wraps a nullable page string for Parcel transfer, and the single writeString in writeToParcel is
 * matched by the single readString in createFromParcel.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerImages(val page: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerImages> {
        override fun createFromParcel(parcel: Parcel): PartnerImages {
            return PartnerImages(parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerImages?> {
            return arrayOfNulls(size)
        }
    }
}
