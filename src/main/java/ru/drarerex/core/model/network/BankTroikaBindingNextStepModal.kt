/*
 * Holds a modal's title, body and optional list of buttons, and flattens it into an Android Parcel
 * and back. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them: title, body, a presence int, then a count and each button's own fields.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BankTroikaBindingNextStepModal(
    val title: String?,
    val body: String?,
    val buttons: List<BankTroikaBindingNextStepModalButton>?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        body = parcel.readString(),
        buttons = if (parcel.readInt() == 0) {
            null
        } else {
            (1..parcel.readInt()).map {
                BankTroikaBindingNextStepModalButton(parcel)
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        // The flag and size go before the buttons so the reader can tell null from empty and knows
        // how many to read.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankTroikaBindingNextStepModal> {
        override fun createFromParcel(parcel: Parcel): BankTroikaBindingNextStepModal {
            return BankTroikaBindingNextStepModal(parcel)
        }

        override fun newArray(size: Int): Array<BankTroikaBindingNextStepModal?> {
            return arrayOfNulls(size)
        }
    }

}
