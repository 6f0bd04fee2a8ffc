/*
 * Holds the key and identifiers for a Sber payment; only paymentMethods may be null.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishSber(
    val apiKey: String,
    val merchantLogin: String,
    val bankInvoiceId: String,
    val orderNumber: String,
    val paymentUid: String,
    val paymentMethods: List<SberPaymentMethods>?,
)
