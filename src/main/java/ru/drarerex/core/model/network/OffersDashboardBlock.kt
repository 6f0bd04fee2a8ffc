/*
 * Describes one dashboard block; its type picks banners, partners or deals, and every field is
 * nullable.
 */
package ru.drarerex.core.model.network

data class OffersDashboardBlock(
    val type: OfferDashboardBlockType?,
    val title: String?,
    val filters: List<Filter>?,
    val blockRatio: DashboardRatio?,
    val bannerRatio: DashboardRatio?,
    val bannerImageSymname: String?,
    val autoscroll: Boolean?,
    val more: Link?
)
