/*
 * Holds the title, body and button label of an alert for a payment method and parcels them as
 * three strings. The parcel constructor reads title, body and btnLabel in the order writeToParcel
 * writes them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishPaymentMethodAlert(
    val title: String?,
    val body: String?,
    val btnLabel: String?,
) : Parcelable {
    /**
     * No presence markers are used here, because readString gives back null for each null string
     * that was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(btnLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaReplenishPaymentMethodAlert> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishPaymentMethodAlert {
            return TroikaReplenishPaymentMethodAlert(parcel)
        }

        override fun newArray(size: Int): Array<TroikaReplenishPaymentMethodAlert?> {
            return arrayOfNulls(size)
        }
    }
}
