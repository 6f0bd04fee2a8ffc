/*
 * Holds one modal button's label, primary flag and strategy string, and writes them to a Parcel
 * and reads them back in that same field order.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BankTroikaBindingNextStepModalButton(
    val label: String?,
    val primary: Boolean?,
    val strategy: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        label = parcel.readString(),
        primary = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        strategy = parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Null writes only a single 0, while true writes 1 then 1, so the reader must check the
        // first int before reading a second.
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        parcel.writeString(strategy)
    }

    companion object CREATOR : Parcelable.Creator<BankTroikaBindingNextStepModalButton> {

        override fun createFromParcel(parcel: Parcel): BankTroikaBindingNextStepModalButton {
            return BankTroikaBindingNextStepModalButton(parcel)
        }

        override fun newArray(size: Int): Array<BankTroikaBindingNextStepModalButton?> {
            return arrayOfNulls(size)
        }

    }

}
