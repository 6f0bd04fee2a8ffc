/*
 * Holds one help modal entry with an icon, a name and a body, and parcels these three nullable
 * strings in a fixed order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerHelpModalItem(
    val icon: String?,
    val name: String?,
    val body: String?
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. readString returns null for a null
     * written by writeString, so null fields survive the round trip without flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsScannerHelpModalItem> {
        override fun createFromParcel(parcel: Parcel): GoodsScannerHelpModalItem {
            return GoodsScannerHelpModalItem(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScannerHelpModalItem?> {
            return arrayOfNulls(size)
        }
    }
}
