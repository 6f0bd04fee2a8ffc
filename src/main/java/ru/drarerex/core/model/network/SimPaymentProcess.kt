/*
 * Payment process data: an optional order id and a required YooKasssa object.
 */
package ru.drarerex.core.model.network

data class SimPaymentProcess(
    val orderId: Long?,
    val yookassa: YooKasssa,
)
