/*
 * Lists offer kinds; Gson maps the JSON strings "regular" and "special" onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsListProductOfferType {

    @SerializedName("regular")
    REGULAR,

    @SerializedName("special")
    SPECIAL,

}
