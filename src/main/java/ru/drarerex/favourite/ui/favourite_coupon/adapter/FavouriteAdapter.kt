/*
 * Builds the outer list of the favourite coupons screen by mapping each FavouriteCouponsItem to a
 * holder: a horizontal coupon row, a coupon pair, a banner carousel, or an empty placeholder.
 * Inner rows report their scroll state through onSaveScrollState, which writes it onto the item
 * object itself, so a later bind of the same item can restore it. Banner items also store the time
 * of that scroll. scrollBannersToNext takes a range of positions from the caller and moves on each
 * banner carousel that allows autoscroll and has been still for at least BANNERS_SCROLL_DELAY.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.favourite.model.FavouriteCouponsItem
import ru.drarerex.favourite.ui.favourite_coupon.adapter.banners.BannersHolder
import ru.drarerex.favourite.ui.favourite_coupon.adapter.coupons.CouponsHolder
import ru.drarerex.favourite.ui.favourite_coupon.adapter.coupons.CouponsPairHolder

class FavouriteAdapter(
    private val onCouponClick: (promoBlockPosition: Int, couponPosition: Int) -> Unit,
    private val onCouponLikeClick: (promoBlockPosition: Int, couponPosition: Int) -> Unit,
    private val onCouponPairClick: (promoBlockPosition: Int, isLeft: Boolean) -> Unit,
    private val onCouponPairLikeClick: (promoBlockPosition: Int, isLeft: Boolean) -> Unit,
    private val onBannerClick: (promoBlockPosition: Int, bannerPosition: Int) -> Unit,
    private val onBannerAdClick: (promoBlockPosition: Int, bannerPosition: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View types are these ordinals. getItemViewType and onCreateViewHolder both compare
         * against them, so both must change together.
         */
        enum class ItemType {
            NONE,
            BANNERS,
            COUPONS_PAIR,
            HORIZONTAL_COUPONS,
        }

        /**
         * This is in milliseconds and is compared with differences of System.currentTimeMillis(),
         * so 3000 means three seconds.
         */
        const val BANNERS_SCROLL_DELAY = 3000L
    }

    var items: List<FavouriteCouponsItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * getOrNull skips the save when the position is out of range, for example -1 from a detached
     * holder. The state lives on the item, so it is lost once a new items list with new objects is
     * set.
     */
    private fun onSaveScrollState(position: Int, scrollState: Parcelable?) {
        when (val item = items.getOrNull(position)) {
            is FavouriteCouponsItem.HorizontalCoupons -> item.scrollState = scrollState
            is FavouriteCouponsItem.Banners -> {
                item.scrollState = scrollState
                // Recording the time means a manual swipe also holds off autoscroll. A swipe at
                // time t blocks automatic scrolling until t + 3000.
                item.lastScrollAt = System.currentTimeMillis()
            }
            else -> Unit
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Coupon or banner items with an empty inner list map to NONE, so they show as the empty
        // placeholder instead of a blank carousel.
        return when (val item = items[position]) {
            is FavouriteCouponsItem.HorizontalCoupons -> {
                if (item.items.isNotEmpty()) {
                    ItemType.HORIZONTAL_COUPONS.ordinal
                } else {
                    ItemType.NONE.ordinal
                }
            }
            is FavouriteCouponsItem.CouponsPair -> ItemType.COUPONS_PAIR.ordinal
            is FavouriteCouponsItem.Banners -> {
                if (item.items.isNotEmpty()) {
                    ItemType.BANNERS.ordinal
                } else {
                    ItemType.NONE.ordinal
                }
            }
            else -> ItemType.NONE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Both the holder type and the item type must match. An EmptyHolder, or any mismatched
        // pair, is left unbound.
        when {
            holder is CouponsHolder && item is FavouriteCouponsItem.HorizontalCoupons -> holder.bind(item)
            holder is CouponsPairHolder && item is FavouriteCouponsItem.CouponsPair -> holder.bind(item)
            holder is BannersHolder && item is FavouriteCouponsItem.Banners -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.HORIZONTAL_COUPONS.ordinal -> CouponsHolder.create(parent, onCouponClick, onCouponLikeClick, ::onSaveScrollState)
            ItemType.COUPONS_PAIR.ordinal -> CouponsPairHolder.create(parent, onCouponPairClick, onCouponPairLikeClick)
            ItemType.BANNERS.ordinal -> BannersHolder.create(parent, onBannerClick, ::onSaveScrollState, onBannerAdClick)
            else -> EmptyHolder.create(parent)
        }
    }

    /**
     * The range is inclusive. Positions with no laid-out BannersHolder return null from
     * findViewHolderForAdapterPosition and are skipped.
     */
    fun scrollBannersToNext(from: Int, to: Int, recyclerView: RecyclerView) {
        for (i in from..to) {
            (recyclerView.findViewHolderForAdapterPosition(i) as? BannersHolder)?.let { holder ->
                val item = items.getOrNull(i)
                val lastScrollTime: Long? = (item as? FavouriteCouponsItem.Banners)?.lastScrollAt
                // If the last scroll was at 10000 ms, then at 12500 ms the gap is 2500, so there
                // is no scroll, and at 13000 ms it scrolls. A null time means it scrolls at once.
                val needScroll: Boolean = (lastScrollTime == null) || (System.currentTimeMillis() - lastScrollTime >= BANNERS_SCROLL_DELAY)

                // autoscroll must be exactly true. False, a null value or a non-banner item all
                // skip the scroll.
                if ((item as? FavouriteCouponsItem.Banners)?.autoscroll == true && needScroll) {
                    holder.scrollToNext()
                }
            }
        }
    }
}
