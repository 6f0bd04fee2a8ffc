/*
 * One dashboard block keyed by a required id; its type, filters, ratios and autoscroll flag are
 * all nullable.
 */
package ru.drarerex.core.model.network

data class CashbackDashboardBlock(
    val id: Long,
    val type: CashbackDashboardBlockType?,
    val title: String?,
    val filters: List<Filter>?,
    val blockRatio: DashboardRatio?,
    val bannerRatio: DashboardRatio?,
    val bannerImageSymname: String?,
    val autoscroll: Boolean?
)
