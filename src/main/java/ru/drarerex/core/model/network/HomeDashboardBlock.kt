/*
 * Describes one home dashboard block. Only id is non-null, and the class holds several optional
 * content lists side by side without tying any of them to type.
 */
package ru.drarerex.core.model.network

/**
 * As a data class, equality compares every field, including the lists.
 */
data class HomeDashboardBlock(
    val id: Long,
    val type: HomeDashboardBlockType?,
    val title: String?,
    val filters: List<Filter>?,
    val blockRatio: DashboardRatio?,
    val bannerRatio: DashboardRatio?,
    val bannerImageSymname: String?,
    val autoscroll: Boolean?,
    val total: Int?,
    val more: Link?,
    val menuItems: List<HomeDashboardMenuItem>?,
    val stories: List<HomeDashboardStory>?,
    val cards: List<HomeDashboardCard>?,
    val shopCoupons: List<CouponProduct>?,
    val shopCouponsTabs: List<HomeDashboardShopCouponsTab>?,
)
