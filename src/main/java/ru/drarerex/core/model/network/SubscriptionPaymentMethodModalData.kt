/*
 * Holds the title, subtitle and switch caption for a payment-method modal.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentMethodModalData(
    val title: String?,
    val subtitle: String?,
    val switchLabel: String?
)
