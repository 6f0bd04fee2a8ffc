/*
 * Describes a named value with an optional icon type, and parcels the icon as a presence flag
 * followed by its enum name.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerItem(
    val name: String?,
    val value: String?,
    val icon: PartnerIconType?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // The 1 or 0 tells the reader whether an enum name string follows.
        parcel.writeInt(if (icon != null) 1 else 0)
        icon?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerItem> {
        override fun createFromParcel(parcel: Parcel): PartnerItem {
            // A flag of 0 yields null with no further read. Otherwise the name goes through
            // valueOf, which throws if it matches no constant.
            return PartnerItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PartnerIconType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PartnerItem?> {
            return arrayOfNulls(size)
        }
    }
}
