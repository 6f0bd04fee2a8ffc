/*
 * Wraps the result of sending an insurance form in an optional ProductPurchaseSuccess modal.
 */
package ru.drarerex.core.model.network

data class InsuranceFormSendingResult(
    val modal: ProductPurchaseSuccess?
)
