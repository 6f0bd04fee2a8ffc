/*
 * Pairs an optional Information with an optional SubscriptionResultModal as one value.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentResult(
    val information: Information?,
    val modal: SubscriptionResultModal?,
)
