/*
 * Groups a logo, a cart summary and a delivery, and only the delivery can be reassigned after
 * construction.
 */
package ru.drarerex.core.model.network

data class SaveTimeMetaData(
    val logo: String?,
    var delivery: SaveTimeDelivery?,
    val cart: SaveTimeCartShort?
)
