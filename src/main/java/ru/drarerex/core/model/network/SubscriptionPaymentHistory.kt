/*
 * One payment history row, where price is the only field that cannot be null.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentHistory(
    val id: Long?,
    val name: String?,
    val subtitle: String?,
    val price: String
)
