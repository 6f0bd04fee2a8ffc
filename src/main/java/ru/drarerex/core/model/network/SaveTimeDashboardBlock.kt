/*
 * Describes one dashboard block: a type tag, title, icon and link, plus nullable lists of banners,
 * categories and goods.
 */
package ru.drarerex.core.model.network

data class SaveTimeDashboardBlock(
    val type: SaveTimeDashboardBlockType?,
    val title: String?,
    val icon: String?,
    val link: DashboardBlockLink?,
    val banners: List<BannerResponse>?,
    val savetimeCategories: List<SaveTimeCategory>?,
    val savetimeGoods: List<SaveTimeProduct>?
)
