/*
 * Collects one purchase's progress: the next-step combination and confirmation, order id, payment
 * result and subscription payment id, all nullable. The payment method is a plain string here, not
 * the PaymentMethod enum.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation

data class PurchaseData(
    val id: Long?,
    val combination: NextStepCombination?,
    val confirmation: NextStepConfirmation?,
    val paymentMethod: String?,
    val orderId: Long?,
    val paymentResult: Information?,
    val subscriptionPaymentId: Long?
)
