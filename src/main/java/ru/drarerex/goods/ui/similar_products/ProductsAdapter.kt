/*
 * Lays out a product list for a RecyclerView with an optional banner row before it and another
 * after it. Adapter positions shift by one when the top banner is set, so getItemPosition maps
 * them back to indices in items. Every product bind and every product or like click goes through
 * that mapping before it reaches the callbacks. The two banners and the list are held as separate
 * state, and each setter redraws the whole list, so they may be set in any order.
 */
package ru.drarerex.goods.ui.similar_products

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.GoodsProductsItemType
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core.model.network.GoodsDashboardBlockProductOfferType
import ru.drarerex.core_ui.ui.common.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.products.adapter.LargeBannerHolder
import ru.drarerex.goods.ui.products.adapter.LargeProductHolder
import ru.drarerex.goods.ui.products.adapter.SmallProductHolder

class ProductsAdapter(
    private val onProductClick: (position: Int) -> Unit,
    private val onTopBannerClick: () -> Unit,
    private val onBottomBannerClick: () -> Unit,
    private val onLikeClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no top row; when set it takes adapter position 0 and pushes each product down by
     * one.
     */
    private var topBanner: BannerResponse? = null
    private var bottomBanner: BannerResponse? = null

    /**
     * Product data in list order; indices into this list are what onProductClick and onLikeClick
     * receive.
     */
    private val items = mutableListOf<GoodsDashboardBlockProduct>()

    /**
     * Banner checks come first, so a banner slot is never drawn as a product. With a top banner,
     * position 0 gives itemPosition -1, which getOrNull turns into null instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val itemPosition = getItemPosition(position)
        val item = items.getOrNull(itemPosition)
        val offerType = item?.specialOffer?.type

        return if (topBanner != null && position == 0) {
            GoodsProductsItemType.BANNER_LARGE.ordinal
        } else if (bottomBanner != null && position == itemCount - 1) {
            GoodsProductsItemType.BANNER_LARGE.ordinal
        } else if (offerType == GoodsDashboardBlockProductOfferType.SPECIAL) {
            GoodsProductsItemType.PRODUCT_LARGE.ordinal
        } else {
            GoodsProductsItemType.PRODUCT_SMALL.ordinal
        }
    }

    /**
     * The position each holder passes back is treated as an adapter position by
     * processBannerClick, processProductClick and processLikeClick, which turn it into top or
     * bottom or an index into items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GoodsProductsItemType.BANNER_LARGE.ordinal) {
            LargeBannerHolder.create(parent, this::processBannerClick)
        } else if (viewType == GoodsProductsItemType.PRODUCT_LARGE.ordinal) {
            LargeProductHolder.create(parent, this::processProductClick)
        } else if (viewType == GoodsProductsItemType.PRODUCT_SMALL.ordinal) {
            SmallProductHolder.create(parent, this::processProductClick, this::processLikeClick)
        } else {
            EmptyHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a top banner at position 0 this is -1, but the banner branch never indexes items.
        val itemPosition = getItemPosition(position)

        // A banner holder at position 0 is the top banner when one is set; any other banner
        // holder is the bottom one.
        if (holder is LargeBannerHolder && topBanner != null && position == 0) {
            topBanner?.let(holder::bind)
        } else if (holder is LargeBannerHolder) {
            bottomBanner?.let(holder::bind)
        } else if (holder is SmallProductHolder) {
            // Example: with a top banner, adapter position 3 reads items[2].
            holder.bind(items[itemPosition])
        } else if (holder is LargeProductHolder) {
            holder.bind(items[itemPosition])
        }
    }

    override fun getItemCount(): Int {
        // Two products with both banners set give 4 rows; an empty list with no banners gives 0.
        return items.size + (if (topBanner != null) 1 else 0) + (if (bottomBanner != null) 1 else 0)
    }

    /**
     * Replaces the held products through replaceWith and redraws every row, since the type of any
     * row may change.
     */
    fun setItems(items: List<GoodsDashboardBlockProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun setTopBanner(topBanner: BannerResponse?) {
        this.topBanner = topBanner
        notifyDataSetChanged()
    }

    fun setBottomBanner(bottomBanner: BannerResponse?) {
        this.bottomBanner = bottomBanner
        notifyDataSetChanged()
    }

    /**
     * Any banner click other than position 0 with a top banner set is taken as the bottom banner.
     */
    private fun processBannerClick(position: Int) {
        if (topBanner != null && position == 0) {
            onTopBannerClick()
        } else {
            onBottomBannerClick()
        }
    }

    private fun processProductClick(position: Int) {
        val itemPosition = getItemPosition(position)
        onProductClick(itemPosition)
    }

    private fun processLikeClick(position: Int) {
        val itemPosition = getItemPosition(position)
        onLikeClick(itemPosition)
    }

    /**
     * Takes an index into items and adds one when a top banner is present, the inverse of
     * getItemPosition; item 0 becomes row 1.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position + (if (topBanner != null) 1 else 0))
    }

    /**
     * Adapter row to items index; the bottom banner needs no offset because it sits after every
     * product.
     */
    private fun getItemPosition(position: Int): Int {
        return position - (if (topBanner != null) 1 else 0)
    }
}
