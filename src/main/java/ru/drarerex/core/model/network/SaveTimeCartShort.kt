/*
 * A read-only cart summary that carries an item count instead of items.
 */
package ru.drarerex.core.model.network

data class SaveTimeCartShort(

    val id: Long,

    val empty: GoodsScannerEmpty?,

    val bonuses: String?,

    val button: SaveTimeCartButton?,

    val itemsCount: Int?

)
