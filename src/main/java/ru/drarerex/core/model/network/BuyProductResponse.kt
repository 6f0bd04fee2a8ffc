/*
 * Wraps an optional purchase modal and optional wifi success info. Each is parcelled behind its
 * own presence int, so either may be null on its own.
 */
package ru.drarerex.core.model.network

import android.os.Parcel
import android.os.Parcelable

data class BuyProductResponse(
    val modal: BuyProductModal?,
    val wifiSuccessInfo: MaximaWifiSuccessInfo?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) null else BuyProductModal(this)
        },
        parcel.run {
            // Unlike the modal, the wifi info is built through its CREATOR rather than a
            // constructor that takes a Parcel.
            if (readInt() == 0) null else MaximaWifiSuccessInfo.CREATOR.createFromParcel(this)
        },
    )

    /**
     * The order is the modal flag and data, then the wifi flag and data; e.g. a null modal with
     * wifi set writes 0, then 1, then the wifi fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (modal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modal.writeToParcel(parcel, flags)
        }
        if (wifiSuccessInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wifiSuccessInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyProductResponse> {
        override fun createFromParcel(parcel: Parcel): BuyProductResponse {
            return BuyProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<BuyProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
