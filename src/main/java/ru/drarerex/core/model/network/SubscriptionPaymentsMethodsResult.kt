/*
 * Wraps a nullable list of SubscriptionPaymentMethod entries in a single value.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentsMethodsResult(
    val methods: List<SubscriptionPaymentMethod>?,
)
