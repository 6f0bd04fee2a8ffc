/*
 * Parcelable card-bank display data. Four nullable strings are written in order and followed by
 * isRb, which is stored as an int because the fields are written one by one with typed calls.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class BankP2P(
    val name: String?,
    val logo: String?,
    val background: String?,
    val paymentSystemLogo: String?,
    val isRb: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<BankP2P> {
        override fun createFromParcel(parcel: Parcel): BankP2P {
            // The strings are read in the order they were written. The final int becomes isRb, so
            // a value of 1, or any other nonzero value, reads as true.
            return BankP2P(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BankP2P?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(background)
        dest.writeString(paymentSystemLogo)
        // Writes 1 for true and 0 for false. createFromParcel depends on this int being the last
        // value written.
        dest.writeInt(if (isRb) 1 else 0)
    }
}
