/*
 * Payment amount block: title, integer value, note and minimum in roubles.
 */
package ru.drarerex.core.model.network

data class SimPaymentAmount(
    val title: String?,
    val value: Int?,
    val note: String?,
    val minRoubles: Int?,
)
