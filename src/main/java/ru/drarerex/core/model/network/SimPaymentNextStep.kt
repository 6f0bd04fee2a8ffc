/*
 * Wraps the next payment step, holding an optional payment description.
 */
package ru.drarerex.core.model.network

data class SimPaymentNextStep(
    val payment: SimPayment?,
)
