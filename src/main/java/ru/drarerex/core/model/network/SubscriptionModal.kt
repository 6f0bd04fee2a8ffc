/*
 * Holds the title, body, button labels and a nullable subscribed flag for one subscription modal.
 */
package ru.drarerex.core.model.network

data class SubscriptionModal(
    val title: String?,
    val body: String?,
    val isSubscribed: Boolean?,
    val btnLabel: String?,
    val unsubcribeBtnLabel: String?
)
