/*
 * Holds transfer fields, every one nullable, so any of them may be absent.
 */
package ru.drarerex.bank.model

import java.math.BigDecimal

data class CreateOrUpdateTransfer(
    val paymentId: String?,
    val amount: BigDecimal?,
    val commissAmount: BigDecimal?,
    val commissCurrency: String?,
    val code: String?
)
