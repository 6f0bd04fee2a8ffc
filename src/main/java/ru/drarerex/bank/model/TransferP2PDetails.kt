/*
 * Groups a payment id, payer and payee cards, and optional amount and commiss values, and flattens
 * them into an Android Parcel in a fixed order that createFromParcel mirrors.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TransferP2PDetails(val paymentId: String, val payer: CardP2P, val payee: CardP2P, val amount: BigDecimal?, val commiss: BigDecimal?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransferP2PDetails> {
        /**
         * Both CardP2P values are parsed back to back with the same creator, so payer must be
         * written before payee. Nullable BigDecimals pass through writeSerializable and
         * readSerializable.
         */
        override fun createFromParcel(parcel: Parcel): TransferP2PDetails = TransferP2PDetails(parcel.readString()!!, CardP2P.CREATOR.createFromParcel(parcel), CardP2P.CREATOR.createFromParcel(parcel), parcel.readSerializable() as BigDecimal?, parcel.readSerializable() as BigDecimal?)
        override fun newArray(size: Int): Array<TransferP2PDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentId)
        payer.writeToParcel(dest, flags)
        payee.writeToParcel(dest, flags)
        dest.writeSerializable(amount)
        dest.writeSerializable(commiss)
    }

}
