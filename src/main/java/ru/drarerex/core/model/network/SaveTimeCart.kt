/*
 * A cart with its id, empty state, bonuses text, button and mutable item list.
 */
package ru.drarerex.core.model.network

data class SaveTimeCart(

    val id: Long,

    var empty: GoodsScannerEmpty?,

    var bonuses: String?,

    var button: SaveTimeCartButton?,

    val items: MutableList<SaveTimeCartItem>?

)
