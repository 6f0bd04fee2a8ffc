/*
 * Button with a nullable primary flag, label and Link, copied to and from a Parcel by hand. The
 * Boolean takes a presence int and then a 1/0 value, the label is a nullable string, and the link
 * follows a presence int. Creator reads the same sequence and gets Link's creator through
 * parcelableCreator.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SimButton(
    val primary: Boolean?,
    val label: String?,
    val link: Link?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, primary = false writes 1 then 0, while null writes only 0, so the reader
        // must not read a second int after a 0.
        if (primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (primary) 1 else 0)
        }
        dest.writeString(label)
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SimButton> {
        override fun createFromParcel(source: Parcel): SimButton {
            // Arguments are evaluated in order, so the reads line up with primary, label and link
            // as written.
            return SimButton(
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Link>().createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int): Array<SimButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimButton> = Creator()
    }
}
