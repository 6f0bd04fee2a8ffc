/*
 * Links a menu label to one BonusPlusHeaderType constant, which sets the entry's kind.
 */
package ru.drarerex.core.model.network

data class BonusPlusMenu(
    val name: String,
    val type: BonusPlusHeaderType
)
