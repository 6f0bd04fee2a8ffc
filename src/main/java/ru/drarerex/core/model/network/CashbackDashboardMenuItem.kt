package ru.drarerex.core.model.network

/** An item of the cashback dashboard menu: its icon, name, whether it can be opened and the link it opens. */
data class CashbackDashboardMenuItem(
    val icon: String?,
    val name: String?,
    val enabled: Boolean?,
    val link: Link?,
)
