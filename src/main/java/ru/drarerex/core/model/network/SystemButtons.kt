/*
 * Describes a button with a label, an optional primary flag and an optional Link, written to and
 * read from a Parcel in the same order. Each nullable field other than the label gets an int
 * presence flag before its value.
 */
package ru.drarerex.core.model.network

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SystemButtons(
    val label: String?,
    val primary: Boolean?,
    val link: Link?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(label)
            // A nullable Boolean takes two ints. For example, primary = false writes 1 then 0,
            // while null writes only 0.
            if (primary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (primary) 1 else 0)
            }
            if (link == null) {
                writeInt(0)
            } else {
                writeInt(1)
                link.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemButtons> {
            override fun createFromParcel(source: Parcel): SystemButtons {
                val label = source.readString()
                val primary = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }
                val link = if (source.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator from kotlinx.parcelize returns the Parcelable.Creator of
                    // Link, which reads back what link.writeToParcel wrote.
                    parcelableCreator<Link>().createFromParcel(source)
                }
                return SystemButtons(label, primary, link)
            }

            override fun newArray(size: Int): Array<SystemButtons?> = arrayOfNulls(size)
        }

    }
}
