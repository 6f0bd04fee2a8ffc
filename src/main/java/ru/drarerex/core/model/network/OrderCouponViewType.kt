/*
 * Coupon display modes that Gson maps from the JSON strings given in SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OrderCouponViewType {
    @SerializedName("qrcode")
    QR,

    @SerializedName("barcode")
    BARCODE,

    @SerializedName("text")
    TEXT,
}
