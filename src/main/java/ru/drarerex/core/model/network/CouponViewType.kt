/*
 * Lists coupon display forms; Gson maps "text", "qrcode" and "barcode" to them.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CouponViewType {
    @SerializedName("text")
    TEXT,

    @SerializedName("qrcode")
    QR_CODE,

    @SerializedName("barcode")
    BAR_CODE
}
