package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * DealCoupon parcels these by Kotlin name through valueOf, not by the SerializedName string.
 */
enum class DealCouponViewType {
    @SerializedName("text")
    TEXT,
    @SerializedName("qrcode")
    QR_CODE,
    @SerializedName("barcode")
    BAR_CODE,
}
