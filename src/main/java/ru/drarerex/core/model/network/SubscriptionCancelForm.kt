/*
 * Moves a cancellation form with a title, optional choices and optional buttons through an Android
 * Parcel by hand-written code. writeToParcel and createFromParcel must keep one field order:
 * title, choices, buttons. Each list item goes through that item type's own parcel code, so a
 * change there shifts every field read after it.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCancelForm(
    val title: String?,
    val choices: List<SubscriptionCancelFormChoice>?,
    val buttons: List<SubscriptionCancelButton>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, then its size and its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list writes only the 0 flag, while an empty list writes 1 then size 0, so the two
        // read back as null and as an empty list.
        if (choices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(choices.size)
            for (choice in choices) {
                choice.writeToParcel(parcel, flags)
            }
        }
        if (buttons == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCancelForm> {

        override fun createFromParcel(parcel: Parcel): SubscriptionCancelForm {
            val title = parcel.readString()
            // Any flag other than 0 counts as present, and reads must follow the write order
            // exactly or later fields come out shifted.
            val choices = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets both the starting capacity and how many items
                // are read.
                val list = ArrayList<SubscriptionCancelFormChoice>(size)
                repeat(size) {
                    list.add(SubscriptionCancelFormChoice.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SubscriptionCancelButton>(size)
                repeat(size) {
                    list.add(SubscriptionCancelButton.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SubscriptionCancelForm(
                title,
                choices,
                buttons,
            )
        }

        override fun newArray(size: Int): Array<SubscriptionCancelForm?> {
            return arrayOfNulls(size)
        }
    }
}
