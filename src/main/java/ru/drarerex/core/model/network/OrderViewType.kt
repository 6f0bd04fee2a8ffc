/*
 * Maps the Gson strings qrcode, barcode and text onto the three order view types.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OrderViewType {

    @SerializedName("qrcode")
    QR,

    @SerializedName("barcode")
    BARCODE,

    @SerializedName("text")
    TEXT

}
