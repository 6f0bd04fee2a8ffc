/*
 * Drives the favourite partners list, where each FavouritePartnersItem becomes a banner carousel,
 * a pair of partner cards or a horizontal partner strip. The item's subtype picks the view type,
 * and a carousel or strip with no entries falls back to an empty holder. Carousels and strips
 * report scroll state through onSaveScrollState, which writes it into the item object itself so
 * bind can restore it after recycling. scrollBannersToNext is called with a range of positions and
 * advances each visible auto-scrolling carousel the user has not scrolled recently.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.favourite.model.FavouritePartnersItem
import ru.drarerex.favourite.ui.favourite_partner.adapter.banners.BannersHolder
import ru.drarerex.favourite.ui.favourite_partner.adapter.partners.PartnersHolder
import ru.drarerex.favourite.ui.favourite_partner.adapter.partners.PartnersPairHolder

class FavouriteAdapter(
    private val onHorizontalPartnerClick: (position: Int, partnerId: Int) -> Unit,
    private val onBannerClick: (position: Int, bannerId: Int) -> Unit,
    private val onBannerAdClick: (position: Int, bannerId: Int) -> Unit,
    private val onPartnerPairClick: (position: Int, isFirst: Boolean) -> Unit,
    private val onPartnerPairLikeClick: (position: Int, isFirst: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Milliseconds that must pass after a carousel last came to rest before auto-scroll may
         * move it again.
         */
        const val BANNERS_SCROLL_DELAY = 3000L

        /**
         * Ordinals serve as the view type ints in both getItemViewType and onCreateViewHolder, so
         * the two stay in step even if the enum is reordered.
         */
        enum class ItemType { NONE, BANNERS, PARTNERS_PAIR, HORIZONTAL_PARTNERS }
    }

    /**
     * Scroll state is stored on these item objects, so it survives only while the same objects
     * stay in the list.
     */
    var items: List<FavouritePartnersItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun onSaveScrollState(position: Int, scrollState: Parcelable?) {
        // getOrNull ignores a stale position or RecyclerView.NO_POSITION (-1), which
        // bindingAdapterPosition yields once the holder has left the adapter.
        when (val item = items.getOrNull(position)) {
            is FavouritePartnersItem.HorizontalPartners -> item.scrollState = scrollState
            is FavouritePartnersItem.Banners -> {
                item.scrollState = scrollState
                // This timestamp is what scrollBannersToNext compares with BANNERS_SCROLL_DELAY.
                item.lastScrollAt = System.currentTimeMillis()
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is FavouritePartnersItem.HorizontalPartners -> {
                // Empty strips and carousels map to NONE, which onCreateViewHolder turns into an
                // EmptyHolder.
                if (item.items.isNotEmpty()) {
                    ItemType.HORIZONTAL_PARTNERS.ordinal
                } else {
                    ItemType.NONE.ordinal
                }
            }

            is FavouritePartnersItem.PartnersPair -> {
                ItemType.PARTNERS_PAIR.ordinal
            }

            is FavouritePartnersItem.Banners -> {
                if (item.items.isNotEmpty()) {
                    ItemType.BANNERS.ordinal
                } else {
                    ItemType.NONE.ordinal
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FavouritePartnersItem.HorizontalPartners -> {
                // An empty item is shown by an EmptyHolder, so this type check skips binding it.
                if (holder is PartnersHolder) {
                    holder.bind(item)
                }
            }

            is FavouritePartnersItem.PartnersPair -> {
                if (holder is PartnersPairHolder) {
                    holder.bind(item)
                }
            }

            is FavouritePartnersItem.Banners -> {
                if (holder is BannersHolder) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ItemType.HORIZONTAL_PARTNERS.ordinal) {
            // ::onSaveScrollState hands the holder this adapter's own method, so its scroll state
            // is written into items.
            return PartnersHolder.create(
                parent = parent,
                onClick = onHorizontalPartnerClick,
                onSaveScrollState = ::onSaveScrollState
            )
        }

        if (viewType == ItemType.PARTNERS_PAIR.ordinal) {
            return PartnersPairHolder.create(
                parent = parent,
                onClick = onPartnerPairClick,
                onLikeClick = onPartnerPairLikeClick
            )
        }

        if (viewType == ItemType.BANNERS.ordinal) {
            return BannersHolder.create(
                parent = parent,
                onClick = onBannerClick,
                onSaveScrollState = ::onSaveScrollState,
                onAdLabelClick = onBannerAdClick
            )
        }

        // NONE and any unknown view type end here.
        return EmptyHolder.create(parent)
    }

    /**
     * Walks positions from through to inclusive; off-screen positions have no holder and
     * non-banner items fail the cast, so both are skipped.
     */
    fun scrollBannersToNext(from: Int, to: Int, recyclerView: RecyclerView) {
        (from..to).forEach { index ->
            val holder = recyclerView.findViewHolderForAdapterPosition(index) as? BannersHolder
            val item = items.getOrNull(index) as? FavouritePartnersItem.Banners

            // A missing timestamp gives true; a last scroll 1000 ms ago is under 3000 and gives
            // false, while 5000 ms ago gives true.
            val canScroll = item?.lastScrollAt?.takeIf {
                System.currentTimeMillis() - it < BANNERS_SCROLL_DELAY
            }?.let { false } ?: true

            if (holder != null && item != null && item.autoscroll && canScroll) {
                holder.scrollToNext()
            }
        }
    }
}
