/*
 * Holds optional success and fail addresses and parcels them as two nullable strings, and is
 * written inside TroikaReplenishWebView's stream after its presence flag.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishWebViewResultUrl(
    val success: String?,
    val fail: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(success)
        parcel.writeString(fail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaReplenishWebViewResultUrl> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishWebViewResultUrl {
            // Reads success then fail, matching the write order; swapping them would exchange the
            // two addresses.
            return TroikaReplenishWebViewResultUrl(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TroikaReplenishWebViewResultUrl?> {
            return arrayOfNulls(size)
        }
    }
}
