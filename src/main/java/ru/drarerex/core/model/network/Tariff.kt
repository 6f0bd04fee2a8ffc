/*
 * Holds one network tariff; every field, including the nested item, advantage and detail lists,
 * may be null.
 */
package ru.drarerex.core.model.network

data class Tariff(
    val id: Long?,
    val title: String?,
    val name: String?,
    val price: Int?,
    val items: List<TariffItem>?,
    val current: Boolean?,
    val promo: Boolean?,
    val file: String?,
    val btnLabel: String?,
    val advantages: List<String>?,
    val details: List<TariffDetail>?
)
