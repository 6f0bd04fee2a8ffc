/*
 * Holds one order footer row: a name, a value and a nullable important flag, each of which may be
 * null.
 */
package ru.drarerex.core.model.network

data class ShopOrderFooter(
    val name: String?,
    val value: String?,
    val important: Boolean?,
)
