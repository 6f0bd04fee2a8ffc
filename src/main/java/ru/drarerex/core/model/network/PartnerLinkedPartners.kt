/*
 * Wraps a nullable title string for Parcel transfer, writing and reading exactly one string in
 * matching order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerLinkedPartners(val title: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name the Android framework looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PartnerLinkedPartners> {
        override fun createFromParcel(parcel: Parcel): PartnerLinkedPartners {
            return PartnerLinkedPartners(parcel.readString())
        }

        override fun newArray(size: Int): Array<PartnerLinkedPartners?> {
            return arrayOfNulls(size)
        }
    }
}
