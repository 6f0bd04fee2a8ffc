/*
 * Holds a tooltip, a title, brief text and a button label, each of them nullable.
 */
package ru.drarerex.core.model.network

data class Stub (
    val tooltip: CardTooltip?,
    val title: String?,
    val brief: String?,
    val btnLabel: String?,
)
