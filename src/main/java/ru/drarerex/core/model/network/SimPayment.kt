/*
 * Describes one payment offer: texts, logo, message, amount, bonuses, agreement and button label,
 * each nullable.
 */
package ru.drarerex.core.model.network

data class SimPayment(
    val title: String?,
    val name: String?,
    val logo: String?,
    val message: Message?,
    val amount: SimPaymentAmount?,
    val bonuses: SimPaymentBonuses?,
    val agreement: SimPaymentAgreement?,
    val btnLabel: String?,
)
