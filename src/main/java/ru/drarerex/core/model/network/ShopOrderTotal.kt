/*
 * Holds an order total split into bonuses and roubles, each kept as nullable text.
 */
package ru.drarerex.core.model.network

data class ShopOrderTotal(
    val bonuses: String?,
    val roubles: String?,
)
