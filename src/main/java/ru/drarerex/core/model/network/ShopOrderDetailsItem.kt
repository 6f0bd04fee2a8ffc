/*
 * Holds one order detail line, with name, price and quantity all kept as nullable strings.
 */
package ru.drarerex.core.model.network

data class ShopOrderDetailsItem(
    val name: String?,
    val price: String?,
    val quantity: String?,
)
