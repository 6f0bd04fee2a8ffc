/*
 * A titled list of payment methods with header and footer text, whose elements may be null.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentMethods(
    val title: String?,
    val header: String?,
    val footer: String?,
    val elements: List<SubscriptionPaymentMethod>?
)
