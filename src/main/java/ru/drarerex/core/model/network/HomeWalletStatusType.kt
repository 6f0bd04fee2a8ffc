/*
 * Gson matches the JSON strings "blank" and "waiting" to these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class HomeWalletStatusType {
    @SerializedName("blank")
    BLANK,

    @SerializedName("waiting")
    WAITING,
}
