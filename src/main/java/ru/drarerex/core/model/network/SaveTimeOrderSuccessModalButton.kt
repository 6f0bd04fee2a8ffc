/*
 * Holds a modal button's label, primary flag and link, and moves it through an Android Parcel. The
 * parcel constructor must read fields in exactly the order and format that writeToParcel writes
 * them.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SaveTimeOrderSuccessModalButton(
    val label: String?,
    val primary: Boolean?,
    val link: Link?,
) : Parcelable {
    /**
     * The string is read first. After it, each nullable non-string field starts with an int flag,
     * where 0 means null and nothing more follows. For primary, a flag of 1 is followed by 1 or 0,
     * so true is written as 1,1 and null as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcelableCreator<Link>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (primary == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        if (link == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveTimeOrderSuccessModalButton> {
        override fun createFromParcel(parcel: Parcel): SaveTimeOrderSuccessModalButton {
            return SaveTimeOrderSuccessModalButton(parcel)
        }

        override fun newArray(size: Int): Array<SaveTimeOrderSuccessModalButton?> {
            return arrayOfNulls(size)
        }
    }
}
