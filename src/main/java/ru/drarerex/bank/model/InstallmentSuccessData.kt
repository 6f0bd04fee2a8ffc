/*
 * Parcelable installment result holding three nullable strings and a nullable term. The nullable
 * Int is encoded as a presence flag followed by the value, and CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentSuccessData(
    val count: String?,
    val coast: String?,
    val term: Int?,
    val monthlyPaymentAmount: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(coast)
        // Presence flag first, then the value when it is set
        if (term == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(term)
        }
        parcel.writeString(monthlyPaymentAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentSuccessData> {
            override fun createFromParcel(parcel: Parcel): InstallmentSuccessData {
                return InstallmentSuccessData(parcel)
            }

            override fun newArray(size: Int): Array<InstallmentSuccessData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
