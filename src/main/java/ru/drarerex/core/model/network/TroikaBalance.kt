/*
 * Holds a title, an amount kept as a string, an enabled flag and a badge, all nullable.
 */
package ru.drarerex.core.model.network

data class TroikaBalance(
    val title: String?,
    val amount: String?,
    val enabled: Boolean?,
    val badge: String?,
)
