/*
 * Order payment processing result: an optional error modal and an optional confirmation URL.
 */
package ru.drarerex.core.model.network

data class OrderPaymentProcessingResult(
    val modal: ErrorModal?,
    val confirmationURL: String?
)
