/*
 * Describes one modal button (a label, a link, a link type and a primary flag) and writes it to
 * and reads it from a Parcel by hand, both on its own and inside ResultModal's parcel data. Each
 * nullable non-string field sits behind a 0/1 presence flag, and the secondary constructor reads
 * fields in exactly the order writeToParcel writes them.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ResultModalButton(
    val label: String?,
    val link: Link?,
    val type: LinkType?,
    val primary: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LinkType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // primary takes two ints, presence and then 1 for true or 0 for false.
            parcel.writeInt(if (primary) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultModalButton> {
        override fun createFromParcel(parcel: Parcel): ResultModalButton {
            return ResultModalButton(parcel)
        }

        override fun newArray(size: Int): Array<ResultModalButton?> {
            return arrayOfNulls(size)
        }
    }
}
