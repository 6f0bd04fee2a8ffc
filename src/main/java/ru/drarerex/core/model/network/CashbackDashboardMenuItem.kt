package ru.drarerex.core.model.network

/** An item of the cashback dashboard menu: its icon, name and whether it can be opened. */
data class CashbackDashboardMenuItem(
    val icon: String?,
    val name: String?,
    val enabled: Boolean?,
)
