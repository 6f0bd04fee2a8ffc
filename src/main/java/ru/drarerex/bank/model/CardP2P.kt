/*
 * Holds a P2P card and writes it to a Parcel field by field, with a nested bank object stored
 * inline; the Creator reads the same sequence back.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CardP2P(
        val cardNumber: String,
        val cardName: String?,
        val cardBalance: BigDecimal?,
        val firstName: String?,
        val bank: BankP2P?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(cardName)
        parcel.writeSerializable(cardBalance)
        parcel.writeString(firstName)
        // An int flag of 0 or 1 marks whether a bank follows, because the nested object is written
        // with its own writeToParcel instead of as a nullable value.
        if (bank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bank.writeToParcel(parcel, i)
        }
    }

    class Creator : Parcelable.Creator<CardP2P> {
        override fun createFromParcel(parcel: Parcel): CardP2P {
            // Reads the presence flag before the bank, matching the write order; with flag 0
            // nothing more is read and bank stays null.
            return CardP2P(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else BankP2P.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CardP2P?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardP2P> = Creator()
    }
}
