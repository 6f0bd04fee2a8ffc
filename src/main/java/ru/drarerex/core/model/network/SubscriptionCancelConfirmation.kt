/*
 * Parcelable cancel confirmation holding a title, a body and an optional list of buttons. Each
 * button is written with SubscriptionCancelButton.writeToParcel and read back through its CREATOR,
 * so both classes' layouts must stay in step. The list is stored as a presence flag, a count, and
 * then the buttons in order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCancelConfirmation(
    val title: String?,
    val body: String?,
    val buttons: List<SubscriptionCancelButton>?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        if (buttons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many buttons to decode.
            dest.writeInt(buttons.size)
            for (button in buttons) {
                button.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionCancelConfirmation> {
            override fun createFromParcel(source: Parcel) = SubscriptionCancelConfirmation(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else List(source.readInt()) {
                    SubscriptionCancelButton.CREATOR.createFromParcel(source)
                },
            )

            override fun newArray(size: Int): Array<SubscriptionCancelConfirmation?> = arrayOfNulls(size)
        }
    }
}
