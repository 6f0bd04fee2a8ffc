/*
 * Parcelable holder of four nullable strings, where the Parcel constructor reads them in the order
 * writeToParcel writes them and CREATOR lets Android rebuild instances from a Parcel.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentPurchase(
    val name: String?,
    val icon: String?,
    val sum: String?,
    val currency: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly (name, icon, sum, currency), since
     * reordering either side silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(sum)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentPurchase> {
            override fun createFromParcel(parcel: Parcel): InstallmentPurchase {
                return InstallmentPurchase(parcel)
            }

            override fun newArray(size: Int): Array<InstallmentPurchase?> {
                return arrayOfNulls(size)
            }
        }
    }
}
