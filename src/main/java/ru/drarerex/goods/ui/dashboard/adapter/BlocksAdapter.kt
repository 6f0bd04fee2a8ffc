/*
 * Shows the dashboard as a list of blocks. Each DashboardItem is mapped to a view type: a Banners
 * block with at least one banner gets a BannersHolder carousel, a Categories block gets a
 * CategoriesHolder, and anything else gets an EmptyHolder. Banner carousels pass their scroll
 * state back through onSaveScrollState, which stores it with a timestamp on the Banners item, so a
 * later bind can restore the position. A caller drives auto-advance by calling scrollBannersToNext
 * with a range of adapter positions.
 */
package ru.drarerex.goods.ui.dashboard.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.dashboard.adapter.banners.BannersHolder
import ru.drarerex.goods.ui.dashboard.adapter.categories.CategoriesHolder

class BlocksAdapter(
    private val onBannerClick: (pos: Int, adapterPos: Int) -> Unit,
    private val onCategoryClick: (pos: Int, adapterPos: Int) -> Unit,
    private val onAdLabelClick: (pos: Int, adapterPos: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Minimum milliseconds between a carousel's last settled scroll and its next auto-advance;
         * for example, a scroll that settled at t=10000 blocks auto-advance until t=13000.
         */
        const val BANNERS_SCROLL_DELAY = 3000L

        /**
         * The ordinal is used as the RecyclerView view type on both the create and the type side,
         * so the two always stay consistent with each other.
         */
        enum class ItemType {
            NONE, BANNERS, CATEGORIES
        }
    }

    /**
     * Replacing the list rebinds every row; saved carousel positions live on the item objects, so
     * they carry over only if the same Banners instances are passed again.
     */
    var items: List<DashboardItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * pos comes from the holder's bindingAdapterPosition; getOrNull ignores -1 or stale indexes,
     * and non-Banners items are ignored; the item is changed in place.
     */
    private fun onSaveScrollState(pos: Int, scrollState: Parcelable?) {
        (items.getOrNull(pos) as? DashboardItem.Banners)?.apply {
            this.scrollState = scrollState
            this.lastScrollAt = System.currentTimeMillis()
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // A Banners block with no banners falls through to NONE and is shown by an
            // EmptyHolder.
            item is DashboardItem.Banners && item.items.isNotEmpty() -> ItemType.BANNERS.ordinal
            item is DashboardItem.Categories -> ItemType.CATEGORIES.ordinal
            else -> ItemType.NONE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder/item pair that does not match, such as an empty Banners block on an
        // EmptyHolder, is left unbound.
        when {
            holder is BannersHolder && item is DashboardItem.Banners -> {
                holder.bind(item)
            }

            holder is CategoriesHolder && item is DashboardItem.Categories -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.BANNERS.ordinal -> {
                BannersHolder.create(parent, onBannerClick, this::onSaveScrollState, onAdLabelClick)
            }

            ItemType.CATEGORIES.ordinal -> {
                CategoriesHolder.create(parent, onCategoryClick)
            }

            else -> {
                EmptyHolder.create(parent)
            }
        }
    }

    /**
     * Checks every adapter position from from to to, inclusive. Positions with no attached
     * BannersHolder are skipped. A block that has never scrolled (lastScrollAt null) may advance
     * at once. Every settled scroll, including an auto-advance, refreshes lastScrollAt, so
     * advances on one block are at least BANNERS_SCROLL_DELAY apart.
     */
    fun scrollBannersToNext(from: Int, to: Int, recyclerView: RecyclerView) {
        for (pos in from..to) {
            val holder = recyclerView.findViewHolderForAdapterPosition(pos) as? BannersHolder
            val item = items.getOrNull(pos) as? DashboardItem.Banners
            val isScrollAllowed =
                item?.lastScrollAt?.let { System.currentTimeMillis() - it >= BANNERS_SCROLL_DELAY }
                    ?: true
            if (holder != null && item != null && item.autoscroll && isScrollAllowed) {
                holder.scrollToNext()
            }
        }
    }
}
