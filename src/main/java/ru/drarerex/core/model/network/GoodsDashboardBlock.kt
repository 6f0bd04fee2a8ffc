/*
 * One dashboard block: an id, a block type, and banner or product content, each nullable.
 */
package ru.drarerex.core.model.network

data class GoodsDashboardBlock(
    val id: Long,
    val type: GoodsDashboardBlockType?,
    val banner: BannerResponse?,
    val banners: List<BannerResponse>?,
    val goodsObject: GoodsDashboardBlockProduct?
)
