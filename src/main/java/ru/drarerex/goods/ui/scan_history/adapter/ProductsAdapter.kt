/*
 * Lays out a list of scan history products with an optional banner before and after them, and both
 * banners use the large banner holder. When the top banner is present it shifts every product down
 * by one position. Each binding and product callback subtracts that offset to turn an adapter
 * position into an index in items, while the banner callbacks tell top from bottom by position
 * zero. Each setter replaces its data and rebinds the whole list.
 */
package ru.drarerex.goods.ui.scan_history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.similar_products.adapter.LargeBannerHolder

class ProductsAdapter(
    private val onProductClick: (Int) -> Unit,
    private val onTopBannerClick: () -> Unit,
    private val onBottomBannerClick: () -> Unit,
    private val onRatingChange: (Int, Float) -> Unit,
    private val onTopBannerAdLabelClick: () -> Unit,
    private val onBottomBannerAdLabelClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {

        /**
         * Only the ordinals are used, as the view type ids compared in getItemViewType and
         * onCreateViewHolder.
         */
        private enum class ItemType {

            BANNER,
            PRODUCT
        }

    }

    private val items = mutableListOf<GoodsScannerHistoryItem>()

    private var topBanner: BannerResponse? = null
    private var bottomBanner: BannerResponse? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == ItemType.BANNER.ordinal) {
        LargeBannerHolder.create(parent, ::processBannerClick, ::processAdLabelClick)
    } else {
        ProductHolder.create(parent, ::processProductClick, ::processRatingChange)
    }

    /**
     * Example: a top banner, three items and a bottom banner give five rows; positions 1 to 3 map
     * to items 0 to 2, and position 4 reaches the second branch, which binds the bottom banner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topBannerOffset = if (topBanner != null) 1 else 0
        val productPosition = position - topBannerOffset
        when {
            holder is LargeBannerHolder && position == 0 && topBanner != null -> topBanner?.let { holder.bind(it) }
            holder is LargeBannerHolder -> bottomBanner?.let { holder.bind(it) }
            holder is ProductHolder -> holder.bind(items[productPosition])
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        topBanner != null && position == 0 -> ItemType.BANNER.ordinal
        // itemCount - 1 is the last row; with no products and no top banner that is position 0,
        // which is still typed as a banner.
        bottomBanner != null && position == itemCount - 1 -> ItemType.BANNER.ordinal
        else -> ItemType.PRODUCT.ordinal
    }

    override fun getItemCount(): Int = items.size + (if (topBanner != null) 1 else 0) + (if (bottomBanner != null) 1 else 0)

    /**
     * Any banner that is not at position zero under a top banner is treated as the bottom one.
     */
    private fun processAdLabelClick(positionInAdapter: Int) = when {
        positionInAdapter == 0 && topBanner != null -> onTopBannerAdLabelClick()
        else -> onBottomBannerAdLabelClick()
    }


    private fun processBannerClick(positionInAdapter: Int) = when {
        positionInAdapter == 0 && topBanner != null -> onTopBannerClick()
        else -> onBottomBannerClick()
    }

    private fun processProductClick(positionInAdapter: Int) {
        val topBannerOffset = if (topBanner != null) 1 else 0
        onProductClick(positionInAdapter - topBannerOffset)
    }

    private fun processRatingChange(positionInAdapter: Int, rating: Float) {
        val topBannerOffset = if (topBanner != null) 1 else 0
        onRatingChange(positionInAdapter - topBannerOffset, rating)
    }

    fun setItems(items: List<GoodsScannerHistoryItem>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun setTopBanner(banner: BannerResponse?) {
        topBanner = banner
        notifyDataSetChanged()
    }

    fun setBottomBanner(banner: BannerResponse?) {
        bottomBanner = banner
        notifyDataSetChanged()
    }
}
