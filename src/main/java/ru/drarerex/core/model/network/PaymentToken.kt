/*
 * Holds an enabled switch and an optional note, parcelled as an int flag followed by the note
 * string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class PaymentToken(
    val enabled: Boolean,
    val note: String?
) : Parcelable {
    /**
     * The companion object is itself the Creator; it reads in write order and treats any nonzero
     * int as true.
     */
    companion object CREATOR : Parcelable.Creator<PaymentToken> {
        override fun createFromParcel(parcel: Parcel): PaymentToken {
            return PaymentToken(
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentToken?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(note)
    }

}
