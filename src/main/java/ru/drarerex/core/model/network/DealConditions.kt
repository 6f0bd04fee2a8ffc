/*
 * Holds a title, a list of strings and an optional DealButton, parcelled in the order title,
 * string list, flag, button.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class DealConditions(
    val title: String?,
    val items: List<String>?,
    val button: DealButton?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // writeStringList records null as a length of -1, so createStringArrayList returns null
        // rather than an empty list, while an empty list stays empty.
        dest.writeStringList(items)
        if (button != null) {
            dest.writeInt(1)
            button.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DealConditions> {
        override fun createFromParcel(parcel: Parcel): DealConditions {
            return DealConditions(
                title = parcel.readString(),
                items = parcel.createStringArrayList(),
                button = if (parcel.readInt() != 0) {
                    // Reads the button through DealButton's own CREATOR, matching
                    // button.writeToParcel above.
                    DealButton.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<DealConditions?> {
            return arrayOfNulls(size)
        }
    }
}
