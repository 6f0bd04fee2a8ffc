/*
 * Cheque details; title is the only non-nullable field, and the goods and deals lists may be null.
 */
package ru.drarerex.core.model.network

data class GoodsScannerChequeInfo(
    val id: Long?,
    val purchasedAt: String?,
    val title: String,
    val bonuses: String?,
    val goods: List<GoodsScannerChequeInfoElement>?,
    val amount: String?,
    val noCashbackLink: String?,
    val deals: List<DealChequeInfoElement>?,
)
