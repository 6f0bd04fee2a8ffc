/*
 * Agreement block for a payment: name, body text and optional links.
 */
package ru.drarerex.core.model.network

data class SimPaymentAgreement(
    val name: String?,
    val body: String?,
    val links: List<SimLinks>?,
)
