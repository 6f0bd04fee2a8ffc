/*
 * Pairs an optional short cart summary with an optional list of products.
 */
package ru.drarerex.core.model.network

data class SaveTimeCartClearResponse(

    val cart: SaveTimeCartShort?,

    val goodsList: List<SaveTimeProduct>?

)
