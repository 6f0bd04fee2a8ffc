/*
 * Bundles the payment methods with text for the manage and delete modals, and methods can be
 * reassigned.
 */
package ru.drarerex.core.model.network

data class SubscriptionPaymentMethodsModal(
    var methods: List<SubscriptionPaymentMethod>?,
    val manage: SubscriptionPaymentMethodModalData?,
    val delete: SubscriptionPaymentMethodModalData?
)
