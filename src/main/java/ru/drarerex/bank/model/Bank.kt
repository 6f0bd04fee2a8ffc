/*
 * Parcelable bank record. The write order (bic, name, nameRus, logo) must match the order of the
 * reads in createFromParcel.
 */
package ru.drarerex.bank.model

import android.os.Parcel
import android.os.Parcelable

data class Bank(
    val bic: String,
    val name: String?,
    val nameRus: String,
    val logo: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            // bic and nameRus are asserted non-null when read, so a parcel with null in either
            // position throws. name and logo may be null.
            return Bank(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares bic against one hard-coded value only. Any other bic, including an empty string,
     * gives false.
     */
    fun isRb(): Boolean {
        return bic == "044525256"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bic)
        dest.writeString(name)
        dest.writeString(nameRus)
        dest.writeString(logo)
    }
}
