/*
 * Holds one card's details and writes them into an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * in sequence without field names.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CardDetails(
        val cardNumber: String,
        val cardExpire: String,
        val cardName: String,
        val cardId: String,
        val paymentSystem: String?,
        val currency: String = "RUB",
        val cardBalance: BigDecimal?,
        val accCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(cardExpire)
        parcel.writeString(cardName)
        parcel.writeString(cardId)
        parcel.writeString(paymentSystem)
        parcel.writeString(currency)
        // The nullable balance goes through Java serialization, so a null balance comes back as
        // null. A new field must be added at the same position in both methods.
        parcel.writeSerializable(cardBalance)
        parcel.writeString(accCode)
    }

    class Creator : Parcelable.Creator<CardDetails> {
        override fun createFromParcel(parcel: Parcel): CardDetails {
            // Each !! read throws NullPointerException if the Parcel holds null where a non-null
            // field is expected.
            return CardDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetails> = Creator()
    }
}
