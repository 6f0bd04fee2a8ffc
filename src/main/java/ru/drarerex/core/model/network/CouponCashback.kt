/*
 * Pairs cashback text with an optional currency type, and either may be null.
 */
package ru.drarerex.core.model.network

data class CouponCashback(
    val text: String?,
    val currency: CurrenciesType?,
)
