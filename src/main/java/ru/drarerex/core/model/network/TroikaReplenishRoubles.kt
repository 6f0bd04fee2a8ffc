/*
 * Carries a payment confirmation link, an optional nested result and a payment id so that Android
 * can pass them between components inside a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order: a string, then a presence flag followed by the nested
 * result, then a string.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishRoubles(
    val confirmationURL: String?,
    val webviewResultURL: TroikaReplenishRoublesResult?,
    val paymentUID: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TroikaReplenishRoubles> = object : Parcelable.Creator<TroikaReplenishRoubles> {
            override fun createFromParcel(parcel: Parcel): TroikaReplenishRoubles {
                return TroikaReplenishRoubles(
                    parcel.readString(),
                    parcel.readInt().let {
                        // A flag of 0 means a null result. Any other value means the nested fields
                        // follow, and the result's own creator reads them.
                        if (it == 0) {
                            null
                        } else {
                            TroikaReplenishRoublesResult.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TroikaReplenishRoubles?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationURL)
        // The 1 or 0 flag tells the reader whether to consume nested fields. Without it, every
        // later read would be shifted.
        if (webviewResultURL != null) {
            parcel.writeInt(1)
            webviewResultURL.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(paymentUID)
    }
}
