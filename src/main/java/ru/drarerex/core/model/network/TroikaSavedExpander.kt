/*
 * Pairs expand and collapse labels with a non-null visibleByDefault count.
 */
package ru.drarerex.core.model.network

data class TroikaSavedExpander(
    val expandLabel: String?,
    val collapseLabel: String?,
    val visibleByDefault: Int
)
