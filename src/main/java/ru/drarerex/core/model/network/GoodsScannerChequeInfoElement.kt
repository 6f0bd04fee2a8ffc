/*
 * One cheque line; all five fields are nullable strings, so amount and quantity are kept as text.
 */
package ru.drarerex.core.model.network

data class GoodsScannerChequeInfoElement(
    val name: String?,
    val amount: String?,
    val bonuses: String?,
    val quantity: String?,
    val message: String?,
)
