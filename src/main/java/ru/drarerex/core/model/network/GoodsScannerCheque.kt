/*
 * Holds nullable cheque fields: an id, purchase time text, a title, two flags, a logo and items.
 */
package ru.drarerex.core.model.network

data class GoodsScannerCheque(
    val id: Long?,
    val purchasedAt: String?,
    val title: String?,
    val hasCashback: Boolean?,
    val verified: Boolean?,
    val logo: String?,
    val items: List<GoodsScannerChequeItem>?
)
