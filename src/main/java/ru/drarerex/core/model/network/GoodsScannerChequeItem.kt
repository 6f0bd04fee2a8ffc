/*
 * Name/value pair; valueType, when present, marks the value as plain string or bonuses.
 */
package ru.drarerex.core.model.network

data class GoodsScannerChequeItem(
    val name: String?,
    val value: String?,
    val valueType: GoodsScannerChequeItemType?,
)
