/*
 * Holds a button's label, optional primary flag and optional link, and copies them into a Parcel
 * and back by hand; Creator must read the fields in exactly the order writeToParcel writes them.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class InformationButton(
    val label: String?,
    val primary: Boolean?,
    val link: Link?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A nullable Boolean takes two ints, a presence flag and then the value, so false writes 1
        // then 0 while null writes only 0.
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Link writes its own fields inline, and Creator reads them back only after it sees
            // the 1 flag.
            link.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<InformationButton> {
        override fun createFromParcel(parcel: Parcel): InformationButton {
            return InformationButton(
                label = parcel.readString(),
                primary = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                link = if (parcel.readInt() == 0) null else parcelableCreator<Link>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InformationButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InformationButton> = Creator()
    }
}
