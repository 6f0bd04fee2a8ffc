/*
 * Pairs an optional short cart summary with one optional changed product.
 */
package ru.drarerex.core.model.network

data class SaveTimeCartChangeResponse(

    val cart: SaveTimeCartShort?,

    val goods: SaveTimeProduct?

)
