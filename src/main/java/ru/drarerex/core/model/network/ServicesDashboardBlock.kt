/*
 * Describes one dashboard block, with the type field picking its kind; every field is nullable, so
 * callers must handle missing values.
 */
package ru.drarerex.core.model.network

data class ServicesDashboardBlock(
    val id: Long?,
    val type: ServicesDashboardType?,
    val title: String?,
    val subtitle: String?,
    val filters: List<Filter>?,
    val blockRatio: DashboardRatio?,
    val bannerRatio: DashboardRatio?,
    val bannerImageSymname: String?,
    val autoscroll: Boolean?,
    val more: Link?,
    val button: ServicesDashboardButton?,
)
