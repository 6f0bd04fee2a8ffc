/*
 * Wraps one nullable SubscriptionModal in a data class.
 */
package ru.drarerex.core.model.network

data class SubscriptionResult(
    val modal: SubscriptionModal?,
)
