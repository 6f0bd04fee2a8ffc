package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Constant names carry a TYPE_ prefix that the SerializedName strings lack.
 */
enum class HistoryItemType {

    @SerializedName("gorod") TYPE_GOROD,
    @SerializedName("troika") TYPE_TROIKA,
    @SerializedName("quest") TYPE_QUEST,
    @SerializedName("purchase") TYPE_PURCHASE,
    @SerializedName("gorod_shop") TYPE_GOROD_SHOP,
    @SerializedName("bank") TYPE_BANK
}
