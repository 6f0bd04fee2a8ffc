/*
 * Drives a RecyclerView dashboard built from four kinds of FavouriteDashboardItem: it maps each
 * item to a view type, creates the matching holder and binds the item to it. The click callbacks
 * given to the constructor are handed to holders when they are created. For coupon blocks the
 * adapter adds the block type itself, so one pair of callbacks serves three layouts. Holders
 * report their inner scroll state through onSaveScrollState, which writes it into the item at that
 * position so it survives rebinding. Banner items also get a timestamp there, which
 * scrollBannersToNext reads to throttle autoscroll over a given range of positions.
 */
package ru.drarerex.favourite.ui.favourite.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.favourite.model.FavouriteDashboardItem
import ru.drarerex.favourite.ui.favourite.adapter.banners.BannersHolder
import ru.drarerex.favourite.ui.favourite.adapter.coupon_headings.CouponHeadingsHolder
import ru.drarerex.favourite.ui.favourite.adapter.coupons.CouponsHolder
import ru.drarerex.favourite.ui.favourite.adapter.partners.PartnersHolder

class FavouriteAdapter(
    private val onPartnerClick: (Int, Int) -> Unit,
    private val onPartnerLikeClick: (Int, Int) -> Unit,
    private val onPartnerMoreClick: (Int) -> Unit,
    private val onPartnerEmptyButtonClick: (Int) -> Unit,
    private val onCouponClick: (Int, Int, FavouriteDashboardItem.Coupons.CouponsBlockType) -> Unit,
    private val onCouponLikeClick: (Int, Int) -> Unit,
    private val onCouponMoreClick: (Int, FavouriteDashboardItem.Coupons.CouponsBlockType) -> Unit,
    private val onCouponEmptyButtonClick: (Int) -> Unit,
    private val onBannerClick: (Int, Int) -> Unit,
    private val onCouponHeadingClick: (Int, Int) -> Unit,
    private val onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row through notifyDataSetChanged, with no diffing.
     * onSaveScrollState writes scroll state into these same item objects, so a new list built from
     * fresh objects starts without the saved state.
     */
    var items: List<FavouriteDashboardItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Ordinals serve as view type ids, so reordering the constants changes the ids. NONE is given
     * to items that have nothing to show and is built as an EmptyHolder.
     */
    private enum class ItemType {
        NONE,
        BANNERS,
        COUPONS_BOUGHT_BEFORE,
        COUPONS_SUBSCRIPTIONS,
        COUPONS_FAVOURITE,
        PARTNERS,
        COUPON_HEADINGS
    }

    companion object {
        /**
         * The minimum gap in milliseconds between a banner's last recorded scroll and its next
         * autoscroll.
         */
        internal const val BANNERS_SCROLL_DELAY = 3 * 1000L /* 3s */
    }

    override fun getItemCount() = items.size

    /**
     * Emptiness decides some types. For example, a Coupons item with no entries and block type
     * BOUGHT_BEFORE gets NONE. A FAVOURITE block keeps COUPONS_FAVOURITE even when empty, so it
     * still gets a CouponsHolder. Partners always get PARTNERS, whatever their contents.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is FavouriteDashboardItem.Coupons -> {
            when {
                item.items.isNotEmpty() && item.blockType == FavouriteDashboardItem.Coupons.CouponsBlockType.BOUGHT_BEFORE ->
                    ItemType.COUPONS_BOUGHT_BEFORE.ordinal
                item.items.isNotEmpty() && item.blockType == FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION ->
                    ItemType.COUPONS_SUBSCRIPTIONS.ordinal
                item.blockType == FavouriteDashboardItem.Coupons.CouponsBlockType.FAVOURITE ->
                    ItemType.COUPONS_FAVOURITE.ordinal
                else -> ItemType.NONE.ordinal
            }
        }
        is FavouriteDashboardItem.Partners -> ItemType.PARTNERS.ordinal
        is FavouriteDashboardItem.CouponsHeading -> {
            if (item.items.isNotEmpty()) {
                ItemType.COUPON_HEADINGS.ordinal
            } else {
                ItemType.NONE.ordinal
            }
        }
        is FavouriteDashboardItem.Banners -> {
            if (item.items.isNotEmpty()) {
                ItemType.BANNERS.ordinal
            } else {
                ItemType.NONE.ordinal
            }
        }
    }

    /**
     * Binds only when the holder type and the item type match. An EmptyHolder, or a holder that
     * does not match its item, is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            holder is CouponsHolder && item is FavouriteDashboardItem.Coupons -> {
                holder.bind(item)
            }
            holder is PartnersHolder && item is FavouriteDashboardItem.Partners -> {
                holder.bind(item)
            }
            holder is BannersHolder && item is FavouriteDashboardItem.Banners -> {
                holder.bind(item)
            }
            holder is CouponHeadingsHolder && item is FavouriteDashboardItem.CouponsHeading -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The three coupon branches differ only in the block type captured into onClick and
            // onMoreClick. The like and empty-button callbacks are passed through unchanged.
            ItemType.COUPONS_BOUGHT_BEFORE.ordinal -> CouponsHolder.create(
                parent = parent,
                onClick = { position, couponId ->
                    onCouponClick.invoke(
                        position,
                        couponId,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.BOUGHT_BEFORE
                    )
                },
                onLikeClick = onCouponLikeClick,
                onMoreClick = { position ->
                    onCouponMoreClick.invoke(
                        position,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.BOUGHT_BEFORE
                    )
                },
                onEmptyButtonClick = onCouponEmptyButtonClick,
                onSaveScrollState = this::onSaveScrollState,
            )
            ItemType.COUPONS_SUBSCRIPTIONS.ordinal -> CouponsHolder.create(
                parent = parent,
                onClick = { position, couponId ->
                    onCouponClick.invoke(
                        position,
                        couponId,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION
                    )
                },
                onLikeClick = onCouponLikeClick,
                onMoreClick = { position ->
                    onCouponMoreClick.invoke(
                        position,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.SUBSCRIPTION
                    )
                },
                onEmptyButtonClick = onCouponEmptyButtonClick,
                onSaveScrollState = this::onSaveScrollState,
            )
            ItemType.COUPONS_FAVOURITE.ordinal -> CouponsHolder.create(
                parent = parent,
                onClick = { position, couponId ->
                    onCouponClick.invoke(
                        position,
                        couponId,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.FAVOURITE
                    )
                },
                onLikeClick = onCouponLikeClick,
                onMoreClick = { position ->
                    onCouponMoreClick.invoke(
                        position,
                        FavouriteDashboardItem.Coupons.CouponsBlockType.FAVOURITE
                    )
                },
                onEmptyButtonClick = onCouponEmptyButtonClick,
                onSaveScrollState = this::onSaveScrollState,
            )
            ItemType.PARTNERS.ordinal -> PartnersHolder.create(
                parent = parent,
                onClick = onPartnerClick,
                onLikeClick = onPartnerLikeClick,
                onMoreClick = onPartnerMoreClick,
                onEmptyButtonClick = onPartnerEmptyButtonClick,
                onSaveScrollState = this::onSaveScrollState,
            )
            // Banners and headings take fewer callbacks, but every non-empty holder gets
            // onSaveScrollState.
            ItemType.BANNERS.ordinal -> BannersHolder.create(
                parent = parent,
                onClick = onBannerClick,
                onSaveScrollState = this::onSaveScrollState,
                onAdLabelClick = onAdLabelClick,
            )
            ItemType.COUPON_HEADINGS.ordinal -> CouponHeadingsHolder.create(
                parent = parent,
                onHeadingClick = onCouponHeadingClick,
                onSaveScrollState = this::onSaveScrollState,
            )
            else -> EmptyHolder.create(parent)
        }
    }

    /**
     * Walks positions from through to, inclusive. It advances a carousel only when the position
     * holds a Banners item, a BannersHolder is currently attached for it, autoscroll is on, and
     * either lastScrollAt is null or at least BANNERS_SCROLL_DELAY has passed. For example, a
     * scroll recorded 2500 ms ago is skipped, while one recorded 3000 ms ago scrolls. If from is
     * greater than to, nothing runs. getOrNull lets positions past the end of the list be skipped.
     */
    fun scrollBannersToNext(from: Int, to: Int, recyclerView: RecyclerView) {
        var position = from

        while (position <= to) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as? BannersHolder
            val bannersItem = items.getOrNull(position) as? FavouriteDashboardItem.Banners
            val canScroll = bannersItem?.lastScrollAt?.let { lastScrollAt ->
                System.currentTimeMillis() - lastScrollAt >= BANNERS_SCROLL_DELAY
            } ?: true
            if (holder != null && bannersItem != null && bannersItem.autoscroll && canScroll) {
                holder.scrollToNext()
            }
            // Stopping before the increment keeps a to of Int.MAX_VALUE from overflowing to a
            // negative position that would still pass the while test.
            if (position == to) {
                break
            }
            position += 1
        }
    }

    /**
     * Holders call this with an adapter position. Positions outside the list, and item types not
     * listed here, are ignored.
     */
    private fun onSaveScrollState(position: Int, scrollState: Parcelable?) {
        when (val item = items.getOrNull(position)) {
            is FavouriteDashboardItem.Coupons -> {
                item.scrollState = scrollState
            }
            is FavouriteDashboardItem.Partners -> {
                item.scrollState = scrollState
            }
            is FavouriteDashboardItem.CouponsHeading -> {
                item.scrollState = scrollState
            }
            is FavouriteDashboardItem.Banners -> {
                item.scrollState = scrollState
                // Whatever banner scroll a holder reports also stamps the time, so the next
                // autoscroll waits at least BANNERS_SCROLL_DELAY from it.
                item.lastScrollAt = System.currentTimeMillis()
            }
            else -> Unit
        }
    }
}
