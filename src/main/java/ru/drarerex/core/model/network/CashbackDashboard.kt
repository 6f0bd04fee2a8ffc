/*
 * Dashboard screen data: an optional title, menu items and content blocks.
 */
package ru.drarerex.core.model.network

data class CashbackDashboard(
    val title: String?,
    val menu: List<CashbackDashboardMenuItem>?,
    val blocks: List<CashbackDashboardBlock>?
)
