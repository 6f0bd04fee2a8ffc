/*
 * Describes one payment service; price is the only field declared nullable.
 */
package ru.drarerex.core.model.network

data class TroikaPaymentService(
    val id: Long,
    val name: String,
    val isWallet: Boolean,
    val hasCashback: Boolean,
    val iconType: TroikaPaymentServiceIconType,
    val price: String?,
)
