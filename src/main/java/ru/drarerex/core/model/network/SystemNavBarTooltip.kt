/*
 * Parcels a tooltip that a navigation bar entry can carry. The id is always written first, then an
 * optional OrdCreative and an optional Link, each behind an int presence flag, with body and icon
 * as nullable strings. The reader in CREATOR must keep the same order, since a skipped or
 * reordered read misaligns every later field, including those of the enclosing
 * SystemNavBarElement.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SystemNavBarTooltip(
    val id: Long,
    val ordCreative: OrdCreative?,
    val body: String?,
    val icon: String?,
    val link: Link?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (ordCreative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ordCreative.writeToParcel(parcel, flags)
        }
        parcel.writeString(body)
        parcel.writeString(icon)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemNavBarTooltip> {

        override fun createFromParcel(source: Parcel): SystemNavBarTooltip {
            return SystemNavBarTooltip(
                id = source.readLong(),
                ordCreative = if (source.readInt() == 0) {
                    null
                } else {
                    OrdCreative.CREATOR.createFromParcel(source)
                },
                body = source.readString(),
                icon = source.readString(),
                link = if (source.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator from kotlinx.parcelize looks up Link's CREATOR at run
                    // time, and that creator must read exactly what link.writeToParcel wrote.
                    parcelableCreator<Link>().createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int): Array<SystemNavBarTooltip?> {
            return arrayOfNulls(size)
        }
    }
}
