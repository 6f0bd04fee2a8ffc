package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

data class CouponPrice(
    val old: String?,
    val value: String? = null,
    @SerializedName("new") val new: String? = null,
    val currencies: List<CurrenciesType>?,
) {
    /**
     * Цена для списка купонов.
     */
    fun listValue(): String? {
        // Prefers value; falls back to new when value is null or blank; else null.
        return value?.takeIf { !it.isBlank() } ?: new?.takeIf { !it.isBlank() }
    }
}
