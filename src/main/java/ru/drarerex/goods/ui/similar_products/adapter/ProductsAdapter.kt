/*
 * Builds a RecyclerView list of products with an optional banner row before them and another after
 * them. Adapter positions are shifted by one when a top banner exists; the process* methods remove
 * that shift before passing a product index to the constructor callbacks, and updateItem adds it
 * back. Banner rows are chosen by position, and product rows by the product's special-offer type.
 * Each setter replaces its data and redraws the whole list.
 */
package ru.drarerex.goods.ui.similar_products.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core.model.network.GoodsListProductOfferType
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith

class ProductsAdapter(
    private val onProductClick: (position: Int) -> Unit,
    private val onTopBannerClick: () -> Unit,
    private val onBottomBannerClick: () -> Unit,
    private val onLikeClick: (position: Int) -> Unit,
    private val onTopBannerAdLabelClick: () -> Unit,
    private val onBottomBannerAdLabelClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The ordinals act as view type ids, so getItemViewType and onCreateViewHolder rely on the
         * same constant order.
         */
        enum class ItemType {
            PRODUCT_SMALL,
            PRODUCT_LARGE,
            BANNER_LARGE,
        }
    }

    private val items = mutableListOf<GoodsListProduct>()
    private var topBanner: BannerResponse? = null
    private var bottomBanner: BannerResponse? = null

    /**
     * Example: with a top banner, tapping row 3 reports product index 2; without a top banner it
     * reports 3.
     */
    private fun processProductClick(position: Int) {
        val productPosition = position - if (topBanner != null) 1 else 0
        onProductClick(productPosition)
    }

    private fun processBannerClick(position: Int) {
        // Position 0 counts as the top banner when there is one. Any other banner row counts as the bottom one.
        if (topBanner != null && position == 0) onTopBannerClick() else onBottomBannerClick()
    }

    private fun processLikeClick(position: Int) {
        val productPosition = position - if (topBanner != null) 1 else 0
        onLikeClick(productPosition)
    }

    private fun processAdLabelClick(position: Int) {
        if (topBanner != null && position == 0) onTopBannerAdLabelClick() else onBottomBannerAdLabelClick()
    }

    /**
     * Example: three products plus both banners give five rows.
     */
    override fun getItemCount(): Int {
        return items.size + (if (topBanner != null) 1 else 0) + (if (bottomBanner != null) 1 else 0)
    }

    /**
     * The banner checks come first, so row 0 (when there is a top banner) and the last row (when
     * there is a bottom banner) are banners, whatever getOrNull returned. For those rows
     * newPosition can be -1 or items.size, where getOrNull gives null. Example: top banner, three
     * products, bottom banner: rows 0 and 4 are banners, and rows 1 to 3 map to items 0 to 2.
     */
    override fun getItemViewType(position: Int): Int {
        val newPosition = position - if (topBanner != null) 1 else 0
        val historyProduct = items.getOrNull(newPosition)
        val specialOfferType = historyProduct?.specialOffer?.type
        return when {
            topBanner != null && position == 0 -> ItemType.BANNER_LARGE.ordinal
            bottomBanner != null && position == itemCount - 1 -> ItemType.BANNER_LARGE.ordinal
            specialOfferType == GoodsListProductOfferType.SPECIAL -> ItemType.PRODUCT_LARGE.ordinal
            else -> ItemType.PRODUCT_SMALL.ordinal
        }
    }

    /**
     * The branch is picked by holder class: a LargeBannerHolder at row 0 with a top banner shows
     * that banner, and any other LargeBannerHolder shows the bottom banner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newPosition = position - if (topBanner != null) 1 else 0
        when {
            holder is LargeBannerHolder
                    && topBanner != null && position == 0 -> {
                topBanner?.let { holder.bind(it) }
            }
            holder is LargeBannerHolder -> {
                bottomBanner?.let { holder.bind(it) }
            }
            holder is SmallProductHolder -> {
                holder.bind(items[newPosition])
            }
            holder is LargeProductHolder -> {
                holder.bind(items[newPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.BANNER_LARGE.ordinal -> {
                LargeBannerHolder.create(
                    parent,
                    onClick = ::processBannerClick,
                    onAdLabelClick = ::processAdLabelClick
                )
            }
            ItemType.PRODUCT_LARGE.ordinal -> {
                LargeProductHolder.create(parent, onClick = ::processProductClick)
            }
            ItemType.PRODUCT_SMALL.ordinal -> {
                SmallProductHolder.create(
                    parent,
                    onClick = ::processProductClick,
                    onLikeClick = ::processLikeClick
                )
            }
            else -> {
                // Unknown view types get an EmptyHolder, which onBindViewHolder matches with no
                // branch and leaves unbound.
                EmptyHolder.create(parent)
            }
        }
    }

    fun setBottomBanner(bottomBanner: BannerResponse?) {
        this.bottomBanner = bottomBanner
        notifyDataSetChanged()
    }

    fun setItems(items: List<GoodsListProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun setTopBanner(topBanner: BannerResponse?) {
        this.topBanner = topBanner
        notifyDataSetChanged()
    }

    /**
     * Takes a product index and adds the top-banner offset to find the row; for example, with a
     * top banner, product 2 refreshes row 3.
     */
    fun updateItem(position: Int) {
        val newPosition = position + if (topBanner != null)  1 else 0
        notifyItemChanged(newPosition)
    }
}
