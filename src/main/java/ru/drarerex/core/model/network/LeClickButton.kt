/*
 * Describes a button with an optional primary flag, label and link, and writes it to a Parcel by
 * hand. Each nullable non-string field gets a 1 or 0 presence marker first, so the Creator can
 * rebuild nulls.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class LeClickButton(
    val primary: Boolean?,
    val label: String?,
    val link: Link?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null primary writes only 0, while a value writes 1 and then 1 or 0, so false becomes 1
        // then 0.
        if (primary != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (primary == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(label)

        // Link's fields are written inline right after its marker, so the reader must take them
        // straight after the label.
        if (link != null) {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeClickButton> {
        override fun createFromParcel(parcel: Parcel): LeClickButton {
            return LeClickButton(
                parcel.readInt().let {
                    if (it != 0) {
                        parcel.readInt() != 0
                    } else null
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it != 0) {
                        // parcelableCreator looks up Link's CREATOR and reads the inline fields
                        // that the writer appended.
                        parcelableCreator<Link>().createFromParcel(parcel)
                    } else null
                },
            )
        }

        override fun newArray(size: Int): Array<LeClickButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickButton> = Creator()
    }
}
