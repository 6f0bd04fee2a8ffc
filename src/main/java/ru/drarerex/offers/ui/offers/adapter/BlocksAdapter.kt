/*
 * Renders a vertical list of offer blocks (titles, banner and partner carousels, single partner
 * rows and deals), picking a view holder per item and passing the click callbacks through to it.
 * The view type is an enum ordinal that getItemViewType produces and onCreateViewHolder maps back.
 * Carousel holders report their horizontal scroll state through onSaveScrollState, which stores it
 * on the item itself so that it survives rebinding; banner items also record when that happened. A
 * caller passes the visible position range to scrollBannersToNext, which advances autoscrolling
 * banners that have not been scrolled for BANNERS_SCROLL_DELAY.
 */
package ru.drarerex.offers.ui.offers.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.core_ui.ui.holders.PartnerHorizontalHolder
import ru.drarerex.offers.model.OffersItem
import ru.drarerex.offers.ui.offers.adapter.banners.BannersHolder
import ru.drarerex.offers.ui.offers.adapter.deal.HorizontalDealHolder
import ru.drarerex.offers.ui.offers.adapter.partners.PartnersHolder
import ru.drarerex.offers.ui.offers.adapter.title.TitleHolder

class BlocksAdapter(
    private val onTitleMoreClick: (position: Int) -> Unit,
    private val onBannerClick: (Int, Int) -> Unit,
    private val onBannersMoreClick: (position: Int) -> Unit,
    private val onBlockPartnerClick: (Int, Int) -> Unit,
    private val onPartnersMoreClick: (position: Int) -> Unit,
    private val onPartnerClick: (position: Int) -> Unit,
    private val onDealClick: (position: Int) -> Unit,
    private val onAdLabelClick: (Int, Int) -> Unit,
    private val onLikeClick: (position: Int) -> Unit,
    private val onBlockLikeClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    var items: List<OffersItem> = emptyList()
        set(value) {
            field = value
            // Setting a new list redraws every row without diffing, so every visible holder is
            // bound again.
            notifyDataSetChanged()
        }

    // Keeps the horizontal scroll state of a block so it survives rebinding
    private fun onSaveScrollState(position: Int, scrollState: Parcelable?) {
        // A position outside the current list is ignored.
        val item = items.getOrNull(position) ?: return
        if (item is OffersItem.Banners) {
            item.scrollState = scrollState
            // scrollBannersToNext compares against this time, so a saved scroll postpones
            // autoscroll by BANNERS_SCROLL_DELAY.
            item.lastScrollAt = System.currentTimeMillis()
        } else if (item is OffersItem.Partners) {
            item.scrollState = scrollState
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val itemType = when {
            item is OffersItem.Title -> {
                ItemType.TITLE
            }
            // A banner or partner block with an empty list falls through to NONE, which
            // onCreateViewHolder turns into an EmptyHolder.
            item is OffersItem.Banners && item.items.isNotEmpty() -> {
                ItemType.BANNERS
            }
            item is OffersItem.Partners && item.items.isNotEmpty() -> {
                ItemType.PARTNERS
            }
            item is OffersItem.Partner -> {
                ItemType.PARTNER
            }
            item is OffersItem.Deal -> {
                ItemType.DEAL
            }
            else -> {
                ItemType.NONE
            }
        }

        // Both this method and onCreateViewHolder use the same enum's ordinals, so reordering
        // ItemType keeps them in step.
        return itemType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // A holder that does not match the item, such as EmptyHolder, is left unbound.
        when {
            holder is TitleHolder && item is OffersItem.Title -> {
                holder.bind(item)
            }
            holder is BannersHolder && item is OffersItem.Banners -> {
                holder.bind(item)
            }
            holder is PartnersHolder && item is OffersItem.Partners -> {
                holder.bind(item)
            }
            holder is PartnerHorizontalHolder && item is OffersItem.Partner -> {
                // Single partner and deal rows bind the wrapped item, not the OffersItem wrapper.
                holder.bind(item.item)
            }
            holder is HorizontalDealHolder && item is OffersItem.Deal -> {
                holder.bind(item.item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ItemType.TITLE.ordinal -> {
                TitleHolder.create(parent, onTitleMoreClick)
            }
            ItemType.BANNERS.ordinal -> {
                BannersHolder.create(parent, onBannerClick, onBannersMoreClick,
                    this::onSaveScrollState, onAdLabelClick)
            }
            ItemType.PARTNERS.ordinal -> {
                PartnersHolder.create(parent, onBlockPartnerClick, onBlockLikeClick,
                    onPartnersMoreClick, this::onSaveScrollState)
            }
            ItemType.PARTNER.ordinal -> {
                PartnerHorizontalHolder.create(parent, onPartnerClick, onLikeClick)
            }
            ItemType.DEAL.ordinal -> {
                HorizontalDealHolder.create(parent, onDealClick)
            }
            else -> {
                EmptyHolder.create(parent)
            }
        }
    }

    // Autoscrolls visible banner blocks that were not scrolled within the delay
    fun scrollBannersToNext(from: Int, to: Int, view: RecyclerView) {
        // The range includes both ends; if from is greater than to, it is empty and nothing
        // scrolls.
        from.rangeTo(to).forEach { position ->
            val holder = view.findViewHolderForAdapterPosition(position) as? BannersHolder
            val bannersItem = items.getOrNull(position) as? OffersItem.Banners
            val lastScrollAt = bannersItem?.lastScrollAt
            // A null time counts as due. Example: a last scroll at 10000 ms checked at 12500 gives
            // 2500, which is below 3000, so the block is skipped; checked at 13000 it gives 3000,
            // and the block scrolls.
            val isScrollTime = lastScrollAt == null ||
                    System.currentTimeMillis() - lastScrollAt >= BANNERS_SCROLL_DELAY
            if (holder != null && bannersItem != null && bannersItem.autoscroll && isScrollTime) {
                holder.scrollToNext()
            }
        }
    }

    companion object {
        /**
         * In milliseconds, matching differences of System.currentTimeMillis.
         */
        const val BANNERS_SCROLL_DELAY = 3000L

        private enum class ItemType {
            NONE, TITLE, BANNERS, PARTNERS, PARTNER, DEAL
        }
    }

}
