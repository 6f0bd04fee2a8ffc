/*
 * Pairs a nullable YooKasssa with a nullable ErrorModal; equality compares both.
 */
package ru.drarerex.core.model.network

data class PaymentConfirm(
    val yookassa: YooKasssa?,
    val modal: ErrorModal?
)
