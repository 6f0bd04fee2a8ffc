/*
 * Carries a payment page address, optional result addresses and a payment identifier, and writes
 * them to an Android Parcel so the object can be passed between components. createFromParcel must
 * read url, a 0/1 presence flag with the nested result addresses, then paymentUid, in exactly the
 * order writeToParcel wrote them.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class TroikaReplenishWebView(
    val url: String?,
    val resultUrl: TroikaReplenishWebViewResultUrl?,
    val paymentUid: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The flag tells the reader whether nested fields follow, since a null object cannot write
        // itself.
        if (resultUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultUrl.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TroikaReplenishWebView> {
        override fun createFromParcel(parcel: Parcel): TroikaReplenishWebView {
            return TroikaReplenishWebView(
                parcel.readString(),
                if (parcel.readInt() == 0) null else (TroikaReplenishWebViewResultUrl).createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TroikaReplenishWebView?> {
            return arrayOfNulls(size)
        }
    }
}
