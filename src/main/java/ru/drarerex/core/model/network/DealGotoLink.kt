/*
 * Wraps one optional link URL as a Parcelable, written and read as a single string, so a null url
 * comes back as null.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

class DealGotoLink(
    val url: String?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcelable restoring looks up a member with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<DealGotoLink> {
        override fun createFromParcel(parcel: Parcel): DealGotoLink {
            return DealGotoLink(parcel)
        }

        override fun newArray(size: Int): Array<DealGotoLink?> {
            return arrayOfNulls(size)
        }
    }
}
