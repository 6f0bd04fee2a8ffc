/*
 * Copies a button, made of an optional label and an optional link, through a Parcel. The label
 * goes first as a nullable string. The link follows as a 0 or 1 presence int, plus its own data
 * when present.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DealMagnitButton(
    val label: String?,
    val link: Link?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        if (this.link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.link.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealMagnitButton> {
        override fun createFromParcel(parcel: Parcel): DealMagnitButton {
            // Kotlin evaluates arguments left to right, so the label string is read before the
            // link flag, matching the write order.
            return DealMagnitButton(parcel.readString(), if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DealMagnitButton?> {
            return arrayOfNulls(size)
        }
    }
}
