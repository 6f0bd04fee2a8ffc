/*
 * Parcelable pair of a nullable flag and a symname; writeToParcel and CREATOR must use the same
 * field order to round-trip.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class GoodsScannerChequeAgreement(
    val required: Boolean?,
    val symname: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsScannerChequeAgreement> = object : Parcelable.Creator<GoodsScannerChequeAgreement> {
            override fun createFromParcel(parcel: Parcel): GoodsScannerChequeAgreement {
                return GoodsScannerChequeAgreement(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GoodsScannerChequeAgreement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null flag of 0, or 1 followed by the value
        dest.writeInt(
            when (required) {
                null -> 0
                else -> {
                    // The when runs as the outer call's argument, so this presence 1 is written
                    // before the value.
                    dest.writeInt(1)
                    if (required) {
                        1
                    } else {
                        0
                    }
                }
            }
        )
        dest.writeString(symname)
    }
}
