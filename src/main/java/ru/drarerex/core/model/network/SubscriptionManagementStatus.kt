/*
 * Holds a status title, body text and an optional list of keyed links.
 */
package ru.drarerex.core.model.network

data class SubscriptionManagementStatus(
    val title: String?,
    val body: String?,
    val links: List<SubscriptionManagementLink>?,
)
