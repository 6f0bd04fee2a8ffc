/*
 * Holds the target URL, redirect URL, method, payment id, optional validity key and response delay
 * for a card-to-card transfer step, and writes them to an Android Parcel so they can be passed
 * between components.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class TransferCard2Card3dsDetails(val url: String, val redirectUrl: String, val method: String, val paymentId: String, val validityKey: String?, val responseDelay: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransferCard2Card3dsDetails> {
        /**
         * Fields are read in exactly the order writeToParcel writes them; the four required
         * strings are asserted with !!, so a Parcel holding null in any of them throws.
         */
        override fun createFromParcel(parcel: Parcel) = TransferCard2Card3dsDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt())
        override fun newArray(size: Int): Array<TransferCard2Card3dsDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            writeString(redirectUrl)
            writeString(method)
            writeString(paymentId)
            writeString(validityKey)
            writeInt(responseDelay)
        }
    }

}
