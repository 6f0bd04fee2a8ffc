/*
 * Holds a help modal's title, item list and two optional buttons, and copies them to and from an
 * Android Parcel. writeToParcel writes the fields in the order title, items, left button, right
 * button. The Parcel constructor must read them back in exactly that order. Each nullable nested
 * value is preceded by an int flag, 0 for null and 1 for present. Items and buttons hand their own
 * fields to their classes' writeToParcel and CREATOR.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerHelpModal(
    val title: String?,
    val items: List<GoodsScannerHelpModalItem>?,
    val leftButton: GoodsScannerHelpModalButton?,
    val rightButton: GoodsScannerHelpModalButton?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A flag of 0 means items was null when written. An empty list is written as 1 and
            // then a size of 0, so it reads back as an empty list rather than null.
            null
        } else {
            // Items are stored as a count followed by each item's own fields
            val size = parcel.readInt()
            val list = ArrayList<GoodsScannerHelpModalItem>(size)
            repeat(size) {
                list.add(GoodsScannerHelpModalItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() != 0) {
            GoodsScannerHelpModalButton.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            GoodsScannerHelpModalButton.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        // Both buttons use the same 0/1 presence flag as items, so the constructor's checks on
        // readInt line up with these writes.
        if (leftButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leftButton.writeToParcel(dest, flags)
        }
        if (rightButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rightButton.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds this static field by that name when it
     * rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GoodsScannerHelpModal> {
        override fun createFromParcel(parcel: Parcel): GoodsScannerHelpModal {
            return GoodsScannerHelpModal(parcel)
        }

        override fun newArray(size: Int): Array<GoodsScannerHelpModal?> {
            return arrayOfNulls(size)
        }
    }
}
