/*
 * Link kinds that Gson reads from their SerializedName strings; unknown values become null.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsChequeHowToLinkValueType {

    @SerializedName("call_center")
    CALL_CENTER,

    @SerializedName("cashback_webview")
    CASHBACK
}
