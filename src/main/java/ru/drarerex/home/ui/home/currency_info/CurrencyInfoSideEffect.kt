/*
 * Sealed base for one-shot effects of the currency info screen.
 */
package ru.drarerex.home.ui.home.currency_info

sealed class CurrencyInfoSideEffect
