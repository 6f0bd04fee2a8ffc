/*
 * Groups the optional confirmation and form data for cancelling a subscription.
 */
package ru.drarerex.core.model.network

data class SubscriptionCancel(
    val confirmation: SubscriptionCancelConfirmation?,
    val form: SubscriptionCancelForm?,
)
