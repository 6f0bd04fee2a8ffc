/*
 * Single alert type that Gson reads and writes as goods_favourites.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class GoodsFavouriteAlertType {
    @SerializedName("goods_favourites") GOODS_FAVOURITES
}
