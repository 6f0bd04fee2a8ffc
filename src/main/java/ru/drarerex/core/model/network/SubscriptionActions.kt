/*
 * Pairs the optional manage and start actions offered for a subscription.
 */
package ru.drarerex.core.model.network

data class SubscriptionActions(
    val manage: SubscriptionAction?,
    val start: SubscriptionAction?,
)
