/*
 * Wraps a nullable, reassignable list of payment methods in one object.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishPaymentsMethodsResult(
    var paymentMethods: List<TroikaReplenishPaymentMethod>?
)
