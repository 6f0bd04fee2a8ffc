/*
 * Holds a title, a list of operation elements and a flag saying whether more exist.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperations(
    val title: String?,
    val elements: List<TroikaReplenishOperation>?,
    val hasMore: Boolean?,
)
