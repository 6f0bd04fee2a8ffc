/*
 * Parcelable confirmation data for a transfer by phone, so it can travel in a Bundle. Payee,
 * account and paymentId are required, and the amount and commission fields are nullable without
 * defaults.
 */
package ru.drarerex.bank.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferWithPhoneConfirmDetails(
        val payee: Payee,
        val payerAccount: AccountDetails,
        val paymentId: String,
        val amount: BigDecimal?,
        val commissAmount: BigDecimal?,
        val commissCurrency: String?
) : Parcelable
