/*
 * Detailed operation record that reuses the summary's status class and adds a nullable list of
 * items.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishOperationDetails(
    val id: Long?,
    val createdAt: String?,
    val amount: TroikaReplenishOperationDetailsAmount?,
    val status: TroikaReplenishOperationStatus?,
    val items: List<TroikaReplenishOperationDetailsItem>?
)
