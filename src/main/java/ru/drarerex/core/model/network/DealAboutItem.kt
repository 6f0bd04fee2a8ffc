/*
 * Holds five nullable fields and copies them into and out of an Android Parcel by hand.
 * createFromParcel must read in exactly the order writeToParcel writes: three strings, then a
 * flagged Long, then a flagged Link.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DealAboutItem(
    val icon: String?,
    val name: String?,
    val body: String?,
    val objectId: Long?,
    val link: Link?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(body)
        // A nullable Long has no parcel form of its own, so an int flag (1 present, 0 absent) goes
        // first, and the reader checks that flag before reading the Long.
        if (objectId != null) {
            dest.writeInt(1)
            dest.writeLong(objectId)
        } else {
            dest.writeInt(0)
        }
        if (link != null) {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealAboutItem> {
        override fun createFromParcel(parcel: Parcel): DealAboutItem {
            return DealAboutItem(
                icon = parcel.readString(),
                name = parcel.readString(),
                body = parcel.readString(),
                objectId = if (parcel.readInt() != 0) parcel.readLong() else null,
                link = if (parcel.readInt() != 0) {
                    // Delegates to the CREATOR of Link, which reads back exactly what
                    // link.writeToParcel wrote after the flag.
                    parcelableCreator<Link>().createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<DealAboutItem?> {
            return arrayOfNulls(size)
        }
    }
}
