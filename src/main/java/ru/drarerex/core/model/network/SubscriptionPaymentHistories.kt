/*
 * Pairs a titled list of payment history entries with a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentHistories(
    val title: String?,
    val hasMore: Boolean?,
    val elements: List<SubscriptionPaymentHistory>
)
