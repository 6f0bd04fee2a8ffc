/*
 * Response holding yookassa data, information, a payment id and start payment methods, all
 * nullable.
 */
package ru.drarerex.core.model.network

data class SubscriptionInformations(
    val yookassa: YooKasssa?,
    val information: Information?,
    val paymentId: Long?,
    val paymentMethods: SubscriptionStartPaymentMethods?
):BaseResponse()
