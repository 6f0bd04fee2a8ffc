/*
 * Parcelable payee record that nests a Bank inline between the phone number and the optional name
 * and codes.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class Payee(
    val phoneNumber: String,
    val bank: Bank,
    val fullName: String?,
    val accountCode: String?,
    val branchCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Bank.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        bank.writeToParcel(parcel, flags)
        parcel.writeString(fullName)
        parcel.writeString(accountCode)
        parcel.writeString(branchCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payee> {
            override fun createFromParcel(parcel: Parcel): Payee {
                return Payee(parcel)
            }

            override fun newArray(size: Int): Array<Payee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
