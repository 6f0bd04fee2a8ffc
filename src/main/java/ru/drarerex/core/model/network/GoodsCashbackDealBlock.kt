package ru.drarerex.core.model.network

/** A page of the goods with cashback under a deal, with the block's title, its "more" link and its favourites alert. */
data class GoodsCashbackDealBlock(
    val title: String?,
    val elements: List<GoodsListProduct>?,
    val hasMore: Boolean?,
    val link: GoodsCashbackDealBlockLink?,
    val microalert: GoodsFavouriteAlert?,
    val metadata: GoodsCashbackDealBlockMetadata? = null,
)

/** The block's button labels and how many products it shows before the catalog button. */
data class GoodsCashbackDealBlockMetadata(
    val catalogBtnLabel: String?,
    val loadMoreBtnLabel: String?,
    val limitForDisplay: Int?,
)

/** The block's "more" link: its label and the screen it opens. */
data class GoodsCashbackDealBlockLink(
    val title: String?,
    val type: LinkType?,
)
