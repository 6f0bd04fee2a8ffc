/*
 * Describes one history operation with its amount, currency, bonuses, experience, status, type and
 * footer entries; every field may be null.
 */
package ru.drarerex.core.model.network

data class OperationResponse(
    val id: Long?,
    val name: String?,
    val subtitle: String?,
    val createdAt: String?,
    val amount: Double?,
    val currency: Currency?,
    val bonuses: Double?,
    val experience: Double?,
    val status: HistoryItemPurchaseStatus?,
    val type: HistoryItemType?,
    val footer: List<Footer>?
)
