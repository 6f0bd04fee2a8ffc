/*
 * One subscription action: whether it is available and its label, each nullable.
 */
package ru.drarerex.core.model.network

data class SubscriptionAction(
    val available: Boolean?,
    val label: String?,
)
