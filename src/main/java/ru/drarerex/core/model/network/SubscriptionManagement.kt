/*
 * Groups subscription management title, status, payment methods, payment history and a button;
 * each may be null.
 */
package ru.drarerex.core.model.network

data class SubscriptionManagement(
    val title: String?,
    val status: SubscriptionManagementStatus?,
    val paymentMethods: SubscriptionPaymentMethods?,
    val paymentHistory: SubscriptionPaymentHistories?,
    val button: SubscriptionButton?,
)
