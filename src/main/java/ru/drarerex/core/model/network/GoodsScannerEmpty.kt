/*
 * Nullable name and body, held by GoodsScannerCheques as its empty value.
 */
package ru.drarerex.core.model.network

data class GoodsScannerEmpty(
    val name: String?,
    val body: String?,
)
