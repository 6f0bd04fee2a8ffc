/*
 * Payment range units, mapped by Gson from the lowercase JSON strings.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class PaymentRangeUnitType {
    @SerializedName("coins")
    COINS,

    @SerializedName("bonuses")
    BONUSES
}
