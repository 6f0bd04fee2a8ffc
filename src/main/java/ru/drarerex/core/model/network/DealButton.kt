/*
 * Pairs a nullable label with an optional Link and parcels them by hand as a string, then an int
 * flag, then the Link only when the flag is 1.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DealButton(
    val label: String?,
    val link: Link?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // Without the flag the reader could not tell a missing link from the start of the Link's
        // own data.
        if (link != null) {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealButton> {
        override fun createFromParcel(parcel: Parcel): DealButton {
            return DealButton(
                label = parcel.readString(),
                link = if (parcel.readInt() != 0) {
                    parcelableCreator<Link>().createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<DealButton?> {
            return arrayOfNulls(size)
        }
    }
}
