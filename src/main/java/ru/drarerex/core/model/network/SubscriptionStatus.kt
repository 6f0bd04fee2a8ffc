/*
 * Pairs a nullable name with a nullable active flag.
 */
package ru.drarerex.core.model.network

data class SubscriptionStatus(
    val name: String?,
    val active: Boolean?,
)
