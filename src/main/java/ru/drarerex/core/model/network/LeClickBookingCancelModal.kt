/*
 * Carries a cancellation modal's title, body and optional button list through Android Parcels,
 * written and read by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order: title, body, a presence flag, then the button count and each button.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class LeClickBookingCancelModal(
    val title: String?,
    val body: String?,
    val buttons: List<LeClickButton>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeClickBookingCancelModal> = Creator()
    }

    class Creator : Parcelable.Creator<LeClickBookingCancelModal> {
        override fun createFromParcel(parcel: Parcel): LeClickBookingCancelModal {
            val title = parcel.readString()
            val body = parcel.readString()
            // A flag of 0 means buttons was null, and any other value means a count and buttons
            // follow, so null and empty lists stay distinct.
            val buttonsHas = parcel.readInt()
            val buttons = if (buttonsHas != 0) {
                val size = parcel.readInt()
                buildList<LeClickButton> {
                    for (index in 0 until size) {
                        add(LeClickButton.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            return LeClickBookingCancelModal(title, body, buttons)
        }

        override fun newArray(size: Int): Array<LeClickBookingCancelModal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            // Buttons are written inline, so LeClickButton.CREATOR must read back exactly what
            // each writes.
            buttons.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }
}
