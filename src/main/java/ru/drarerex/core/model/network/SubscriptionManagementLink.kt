/*
 * Pairs an optional key string with an optional Link value.
 */
package ru.drarerex.core.model.network

data class SubscriptionManagementLink(
    val key: String?,
    val link: Link?,
)
