/*
 * Renders dashboard blocks in one RecyclerView, choosing a holder by each block's type and binding
 * whatever that block's data holds. Holders report clicks as a block position plus an optional
 * child position. The adapter resolves these back to a banner, product, service or block and
 * passes them to the matching constructor callback. Blocks are set first with setData, and their
 * content can be filled in later, one block at a time, through setContent.
 */
package ru.drarerex.market.ui.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core_ui.ui.common.EmptyHolder
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.market.model.DashboardBlock
import ru.drarerex.market.model.DashboardBlockType
import ru.drarerex.market.ui.holder.ButtonHolder
import ru.drarerex.market.ui.holder.GridProductsHolder
import ru.drarerex.market.ui.holder.GridServicesHolder
import ru.drarerex.market.ui.holder.SliderBannersHolder
import ru.drarerex.market.ui.holder.SliderProductsHolder
import ru.drarerex.market.ui.holder.SliderServicesHolder

class MarketBlocksAdapter(
    private val onBannerClick: (BannerResponse, String) -> Unit,
    private val onProductClick: (ShopProduct) -> Unit,
    private val onServiceClick: (ShopService) -> Unit,
    private val onBlockClick: (MarketDashboardBlock) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<DashboardBlock>()

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against the same
     * ordinals.
     */
    override fun getItemViewType(position: Int) = data[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        DashboardBlockType.BANNERS.ordinal -> SliderBannersHolder.create(parent) { position, childPosition -> processBannerClick(position, childPosition) }
        DashboardBlockType.PRODUCTS_SLIDER.ordinal -> SliderProductsHolder.create(parent, { position, childPosition -> processProductClick(position, childPosition) }, { position -> processBlockClick(position) })
        DashboardBlockType.PRODUCTS_GRID.ordinal -> GridProductsHolder.create(parent, { position, childPosition -> processProductClick(position, childPosition) }, { position -> processBlockClick(position) })
        DashboardBlockType.SERVICES_SLIDER.ordinal -> SliderServicesHolder.create(parent, { position, childPosition -> processServiceClick(position, childPosition) }, { position -> processBlockClick(position) })
        DashboardBlockType.SERVICES_GRID.ordinal -> GridServicesHolder.create(parent, { position, childPosition -> processServiceClick(position, childPosition) }, { position -> processBlockClick(position) })
        DashboardBlockType.BUTTON.ordinal -> ButtonHolder.create(parent, { processBlockClick(it) })
        else -> EmptyHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A block whose data is still null is skipped, so its holder stays unbound until
        // setContent supplies content.
        data[position].data?.apply {
            when (holder) {
                is SliderBannersHolder -> holder.bind(this as Triple<List<BannerResponse>, Any?, String>)
                is SliderProductsHolder -> holder.bind(this as MarketDashboardBlock)
                is GridProductsHolder -> holder.bind(this as MarketDashboardBlock)
                is SliderServicesHolder -> holder.bind(this as MarketDashboardBlock)
                is GridServicesHolder -> holder.bind(this as MarketDashboardBlock)
                is ButtonHolder -> holder.bind(this as MarketDashboardBlock)
            }
        }
    }

    override fun getItemCount() = data.size

    fun setData(data: List<DashboardBlock>) {
        this.data.replaceWith(data)
        notifyDataSetChanged()
    }

    fun setContent(position: Int, content: Any) {
        // Position must be inside the current list or this throws; only that one item is redrawn.
        data[position].data = content
        notifyItemChanged(position)
    }

    /**
     * For example, block 2 with child 1 looks up the second banner in block 2's list; a missing
     * block, wrong data type or out-of-range child does nothing.
     */
    private fun processBannerClick(blockPosition: Int, position: Int) {
        getItem<Triple<List<BannerResponse>, Any?, String>>(blockPosition)?.apply {
            first?.getOrNull(position)?.let {
                onBannerClick(it, third)
            }
        }
    }

    private fun processProductClick(blockPosition: Int, position: Int) {
        getItem<MarketDashboardBlock>(blockPosition)?.products?.getOrNull(position)?.let {
            onProductClick(it)
        }
    }

    private fun processServiceClick(blockPosition: Int, position: Int) {
        getItem<MarketDashboardBlock>(blockPosition)?.shopServices?.getOrNull(position)?.let {
            onServiceClick(it)
        }
    }

    /**
     * Used by the "see all"-style callbacks of slider, grid and button holders alike.
     */
    private fun processBlockClick(position: Int) {
        getItem<MarketDashboardBlock>(position)?.let {
            onBlockClick(it)
        }
    }

    private fun <T> getItem(blockPosition: Int): T? {
        // An out-of-range block position yields null, which makes every click handler do nothing.
        val dashboardBlock = data.getOrNull(blockPosition) ?: return null
        return dashboardBlock.data as? T
    }

}
