/*
 * Carries card, tariff, balance and phone details, all nullable, plus an optional tooltip.
 */
package ru.drarerex.core.model.network

data class SimMainInfo(
    val card: String?,
    val tariff: Tariff?,
    val balance: String?,
    val phone: String?,
    val tooltip: SimTooltip?,
)
