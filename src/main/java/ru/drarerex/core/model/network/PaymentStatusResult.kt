/*
 * Payment status result whose only content is an optional ErrorModal.
 */
package ru.drarerex.core.model.network

data class PaymentStatusResult(
    val modal: ErrorModal?
)
