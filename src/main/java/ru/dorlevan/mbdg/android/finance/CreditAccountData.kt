package ru.dorlevan.mbdg.android.finance

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

/** A credit account behind a credit card (missing from the tree; the members its callers read). */
@Keep
data class CreditAccountData(
    val id: String,
    val number: String?,
    val accountNumber: String?,
    val name: String?,
    val title: String?,
    val code: String?,
    val currency: String?,
    val balance: BigDecimal?,
    val debitBalance: BigDecimal?,
    val ownBalance: BigDecimal?,
    val ownAmount: BigDecimal?,
    val minimumPayment: BigDecimal?,
    val minPayment: MinPayment?,
    val total: BigDecimal?,
    val pastDueAmount: BigDecimal?,
    val pastDuePrincipal: BigDecimal?,
    val productCode: String,
    val productType: String?,
    val productId: String?,
    val status: String,
) : Serializable

/** The minimum payment due on a credit account: its amount and the date it is due by. */
@Keep
data class MinPayment(val amount: BigDecimal?, val date: String?) : Serializable
