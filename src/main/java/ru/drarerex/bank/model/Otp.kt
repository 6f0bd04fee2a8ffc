package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The SMS code a transfer awaits (missing from the tree): how long it stays valid, in seconds, and
 * the phone it went to, if the bank said.
 */
data class Otp(val timeout: Long, val phone: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Otp> {
        override fun createFromParcel(parcel: Parcel): Otp = Otp(parcel.readLong(), parcel.readString())
        override fun newArray(size: Int): Array<Otp?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeout)
        dest.writeString(phone)
    }
}
