/*
 * Bonus block: title, current value, maximum and an availability flag, all nullable.
 */
package ru.drarerex.core.model.network

data class SimPaymentBonuses(
    val title: String?,
    val value: Int?,
    val max: Int?,
    val available: Boolean?,
)
