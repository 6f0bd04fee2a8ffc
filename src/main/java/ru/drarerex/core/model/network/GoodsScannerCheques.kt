/*
 * Page of cheques with a hasMore flag and an empty-state holder; any of the three may be null.
 */
package ru.drarerex.core.model.network

data class GoodsScannerCheques(
    val elements: List<GoodsScannerCheque>?,
    val hasMore: Boolean?,
    val empty: GoodsScannerEmpty?,
)
