/*
 * Plain immutable data holder for one dashboard block; every field is nullable, so any consumer
 * must cope with each one being absent.
 */
package ru.drarerex.core.model.network

data class MarketDashboardBlock(
    val type: MarketDashboardBlockType?,
    val title: String?,
    val icon: String?,
    val link: DashboardBlockLink?,
    val filters: List<Filter>?,
    val blockRatio: DashboardRatio?,
    val bannerRatio: DashboardRatio?,
    val bannerImageSymname: String?,
    val products: List<ShopProduct>?,
    val shopServices: List<ShopService>?,
)
