/*
 * Shows a list of dashboard blocks in a RecyclerView, with one of four holder kinds per block.
 * getItemViewType maps each block's type, and for goods its offer type, to a GoodsProductsItemType
 * ordinal. onCreateViewHolder builds the matching holder from that ordinal. onBindViewHolder then
 * picks the branch by the holder's class and passes it the block's banner or product. Rows appear
 * only after setItems fills the list, and every click callback receives the adapter position
 * rather than the block itself.
 */
package ru.drarerex.goods.ui.products.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.GoodsProductsItemType
import ru.drarerex.core.model.network.GoodsDashboardBlock
import ru.drarerex.core.model.network.GoodsDashboardBlockProductOfferType
import ru.drarerex.core.model.network.GoodsDashboardBlockType
import ru.drarerex.core_ui.ui.common.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith

class BlocksAdapter(
    private val onLargeBannerClick: (position: Int) -> Unit,
    private val onSmallBannerClick: (position: Int) -> Unit,
    private val onProductClick: (position: Int) -> Unit,
    private val onLikeClick: (itemPosition: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position; setItems replaces its whole contents.
     */
    private val items = mutableListOf<GoodsDashboardBlock>()

    override fun getItemViewType(position: Int): Int {
        val block = items[position]
        val goodsObject = block.goodsObject
        val offer = goodsObject?.specialOffer

        // BANNERS and BANNER_CELL are checked first. A GOODS_CELL is PRODUCT_LARGE only when its
        // offer type is SPECIAL and PRODUCT_SMALL otherwise, including when goodsObject or
        // specialOffer is null, because null != SPECIAL is true. Any other block type returns -1.
        return when {
            block.type == GoodsDashboardBlockType.BANNERS -> GoodsProductsItemType.BANNER_LARGE.ordinal
            block.type == GoodsDashboardBlockType.BANNER_CELL -> GoodsProductsItemType.BANNER_SMALL.ordinal
            block.type == GoodsDashboardBlockType.GOODS_CELL
                    && offer?.type == GoodsDashboardBlockProductOfferType.SPECIAL
            -> GoodsProductsItemType.PRODUCT_LARGE.ordinal
            block.type == GoodsDashboardBlockType.GOODS_CELL
                    && offer?.type != GoodsDashboardBlockProductOfferType.SPECIAL
            -> GoodsProductsItemType.PRODUCT_SMALL.ordinal
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An ordinal of -1 or any unmatched value falls through to EmptyHolder, so an unsupported
        // block still takes up a row.
        return when {
            viewType == GoodsProductsItemType.BANNER_LARGE.ordinal -> LargeBannerHolder.create(parent, onLargeBannerClick)
            viewType == GoodsProductsItemType.BANNER_SMALL.ordinal -> SmallBannerHolder.create(parent, onSmallBannerClick)
            viewType == GoodsProductsItemType.PRODUCT_LARGE.ordinal -> LargeProductHolder.create(parent, onProductClick)
            viewType == GoodsProductsItemType.PRODUCT_SMALL.ordinal -> SmallProductHolder.create(parent, onProductClick, onLikeClick)
            else -> EmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An EmptyHolder matches no branch and is never bound; a holder whose data is null is
        // skipped the same way.
        when (holder) {
            is LargeBannerHolder -> {
                // Only the first banner of a BANNERS block is shown, and an empty or null list
                // binds nothing.
                items[position].banners?.firstOrNull()?.let { banner -> holder.bind(banner) }
            }
            is SmallBannerHolder -> {
                items[position].banner?.let { banner -> holder.bind(banner) }
            }
            is LargeProductHolder -> {
                items[position].goodsObject?.let { product -> holder.bind(product) }
            }
            is SmallProductHolder -> {
                items[position].goodsObject?.let { product -> holder.bind(product) }
            }
        }
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<GoodsDashboardBlock>) {
        this.items.replaceWith(items)
        // With no diff computed, every row is rebound after a replacement.
        notifyDataSetChanged()
    }
}
