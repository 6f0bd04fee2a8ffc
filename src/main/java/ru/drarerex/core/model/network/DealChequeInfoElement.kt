/*
 * Plain holder of four nullable strings; it is not Parcelable.
 */
package ru.drarerex.core.model.network

data class DealChequeInfoElement(
    val name: String?,
    val logo: String?,
    val bonuses: String?,
    val message: String?
)
