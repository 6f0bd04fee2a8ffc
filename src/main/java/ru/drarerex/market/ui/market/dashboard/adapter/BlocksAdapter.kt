/*
 * Renders the dashboard's list of blocks and picks one holder per item: a banner carousel, a
 * services grid, or an empty holder for any other item, including blocks whose list is empty. The
 * click callbacks given to the constructor are passed to each holder when it is created. Banner
 * holders send their inner scroll state back through onSaveScrollState, which stores it on the
 * matching item so the holder can restore it when that position is bound again.
 */
package ru.drarerex.market.ui.market.dashboard.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.market.model.MarketDashboardItem
import ru.drarerex.market.ui.market.dashboard.adapter.banners.BannersHolder
import ru.drarerex.market.ui.market.dashboard.adapter.services.GridServicesHolder

class BlocksAdapter(
    private val onBannerClick: (Int, Int) -> Unit,
    private val onBannersMoreClick: (Int) -> Unit,
    private val onServiceClick: (Int, Int) -> Unit,
    private val onBlockClick: (Int) -> Unit,
    private val onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MarketDashboardItem> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, since the new list is not compared with the old
            // one.
            notifyDataSetChanged()
        }

    /**
     * Banner holders call this when their carousel stops scrolling. A position outside the list
     * gives null and is ignored, as are items that are neither Banners nor Services.
     */
    internal fun onSaveScrollState(
        position: Int,
        parcelable: Parcelable?,
    ) {
        when (val item = items.getOrNull(position)) {
            is MarketDashboardItem.Banners -> {
                item.scrollState = parcelable
            }

            is MarketDashboardItem.Services -> {
                item.scrollState = parcelable
            }

            else -> Unit
        }
    }

    override fun getItemCount() = items.size

    /**
     * A Banners or Services block with an empty list falls through to NONE. For example, a Banners
     * item with zero banners gets EmptyHolder, not a carousel.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type: ItemType = when {
            item is MarketDashboardItem.Banners && item.items.isNotEmpty() -> {
                ItemType.BANNERS
            }

            item is MarketDashboardItem.Services && item.items.isNotEmpty() -> {
                ItemType.SERVICES_GRID
            }

            else -> {
                ItemType.NONE
            }
        }
        // The enum ordinal is used as the view type id, so it must match the cases in
        // onCreateViewHolder. Reordering the enum changes the ids.
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type checks skip empty blocks, which were given EmptyHolder even though the
        // item is still Banners or Services.
        when (val item = items[position]) {
            is MarketDashboardItem.Banners -> if (holder is BannersHolder) holder.bind(item)
            is MarketDashboardItem.Services -> if (holder is GridServicesHolder) holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.BANNERS.ordinal -> {
                // onBannersMoreClick becomes the holder's more-button callback, and this adapter's
                // onSaveScrollState receives the carousel's scroll state.
                BannersHolder.create(
                    parent,
                    onBannerClick,
                    onBannersMoreClick,
                    this::onSaveScrollState,
                    onAdLabelClick
                )
            }

            ItemType.SERVICES_GRID.ordinal -> {
                GridServicesHolder.create(parent, onServiceClick, onBlockClick)
            }

            else -> {
                EmptyHolder.create(parent)
            }
        }
    }

    companion object {
        /**
         * NONE comes first, so its ordinal and the fallback view type are 0.
         */
        private enum class ItemType {
            NONE,
            BANNERS,
            SERVICES_GRID
        }
    }
}
