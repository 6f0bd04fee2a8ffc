/*
 * Wraps a nullable list of ShopOrder entries under the single field elements.
 */
package ru.drarerex.core.model.network

data class ShopOrders(
    val elements: List<ShopOrder>?,
)
