/*
 * Shows the home screen as a vertical list of typed content blocks, each drawn by its own view
 * holder. getItemViewType maps each HomeItem to an ItemType ordinal, onCreateViewHolder turns that
 * ordinal into the matching holder with its click callbacks, and onBindViewHolder binds a holder
 * only when both the holder and the item have the expected types. Holders of scrollable blocks get
 * ::onSaveScrollState and report their inner scroll state back, which is written onto the HomeItem
 * itself, so it survives recycling and rebinding. scrollBannersToNext is driven from outside with
 * a range of adapter positions to advance autoscrolling banner blocks.
 */
package ru.drarerex.home.ui.home.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.home.model.HomeItem
import ru.drarerex.home.ui.home.adapter.banners.BannersHolder
import ru.drarerex.home.ui.home.adapter.menu.MenuHolder
import ru.drarerex.home.ui.home.adapter.partners.NearestPartnersHolder
import ru.drarerex.home.ui.home.adapter.partners.PartnersHolder
import ru.drarerex.home.ui.home.adapter.shop_coupon_orders.ShopCouponOrdersHolder
import ru.drarerex.home.ui.home.adapter.shop_coupons.ShopCouponsCustomHolder
import ru.drarerex.home.ui.home.adapter.shop_coupons.ShopCouponsHolder
import ru.drarerex.home.ui.home.adapter.stories.OldStoriesHolder
import ru.drarerex.home.ui.home.adapter.wallet_cards.WalletCardsHolder

/**
 * The adapter never invokes these callbacks itself; each one is only handed to a holder factory in
 * onCreateViewHolder, and their Int arguments are passed through as the holders supply them.
 */
class BlocksAdapter(
    private val onMenuItemClick: (Int, Int) -> Unit,
    private val onBannerClick: (Int, Int) -> Unit,
    private val onBannersMoreClick: (Int) -> Unit,
    private val onShopCouponOrderClick: (Int, Int) -> Unit,
    private val onShopCouponOrdersMoreClick: (Int) -> Unit,
    private val onStoryClick: (Int, Int) -> Unit,
    private val onShopCouponClick: (Int, Int) -> Unit,
    private val onShopCouponsTabClick: (Int, Int) -> Unit,
    private val onShopCouponsMoreClick: (Int) -> Unit,
    private val onNearestPartnerClick: (Int, Int) -> Unit,
    private val onNearestPartnersMoreClick: () -> Unit,
    private val onEnableGeoClick: () -> Unit,
    private val onPartnerClick: (Int, Int) -> Unit,
    private val onLikeClick: (Int, Int) -> Unit,
    private val onNearestPartnerLikeClick: (Int, Int) -> Unit,
    private val onPartnersMoreClick: (Int) -> Unit,
    private val onShopCouponCustomClick: (Int, Int) -> Unit,
    private val onShopCouponsCustomMoreClick: (Int) -> Unit,
    private val onWalletCardClick: (Int, Int) -> Unit,
    private val onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list always triggers a full notifyDataSetChanged with no diffing, so every
     * block is recreated or rebound; saved scroll state survives only because it lives on the item
     * objects.
     */
    var items = listOf<HomeItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holders call this with an adapter position; getOrNull turns an out-of-range position into a
     * no-op, and item types without a scrollState, such as Menu, are ignored.
     */
    private fun onSaveScrollState(position: Int, scrollState: Parcelable?) {
        val item = items.getOrNull(position)
        if (item is HomeItem.Banners) {
            item.scrollState = scrollState
            // Only banners record the time, and scrollBannersToNext reads it to hold off
            // autoscroll right after the block was scrolled.
            item.lastScrollAt = System.currentTimeMillis()
        } else if (item is HomeItem.ShopCouponOrders) {
            item.scrollState = scrollState
        } else if (item is HomeItem.Stories) {
            item.scrollState = scrollState
        } else if (item is HomeItem.ShopCoupons) {
            item.scrollState = scrollState
        } else if (item is HomeItem.NearestPartners) {
            item.scrollState = scrollState
        } else if (item is HomeItem.Partners) {
            item.scrollState = scrollState
        } else if (item is HomeItem.ShopCouponsCustom) {
            item.scrollState = scrollState
        } else if (item is HomeItem.Wallet) {
            item.scrollState = scrollState
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Most blocks with an empty items list fall to NONE and are shown as an EmptyHolder;
     * NearestPartners has no emptiness check, so it always gets its own holder. The enum ordinal
     * is the view type, so reordering ItemType changes the numbers but stays consistent with
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Branches are checked top to bottom and the first match wins, so each HomeItem subtype
        // maps to at most one type.
        val itemType = when {
            item is HomeItem.Menu && item.items.isNotEmpty() -> ItemType.MENU
            item is HomeItem.Banners && item.items.isNotEmpty() -> ItemType.BANNERS
            item is HomeItem.ShopCouponOrders && item.items.isNotEmpty() -> ItemType.SHOP_COUPON_ORDERS
            item is HomeItem.Stories && item.items.isNotEmpty() -> ItemType.STORIES
            item is HomeItem.ShopCoupons && item.items.isNotEmpty() -> ItemType.SHOP_COUPONS
            item is HomeItem.NearestPartners -> ItemType.NEAREST_PARTNERS
            item is HomeItem.Partners && item.items.isNotEmpty() -> ItemType.PARTNERS
            item is HomeItem.ShopCouponsCustom && item.items.isNotEmpty() -> ItemType.SHOP_COUPONS_CUSTOM
            item is HomeItem.Wallet && item.items.isNotEmpty() -> ItemType.WALLET_CARDS
            else -> ItemType.NONE
        }

        return itemType.ordinal
    }

    /**
     * Both the holder and the item types are checked, so an EmptyHolder, or any mismatched pair,
     * is left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (viewHolder is MenuHolder && item is HomeItem.Menu) {
            viewHolder.bind(item)
        } else if (viewHolder is BannersHolder && item is HomeItem.Banners) {
            viewHolder.bind(item)
        } else if (viewHolder is ShopCouponOrdersHolder && item is HomeItem.ShopCouponOrders) {
            viewHolder.bind(item)
        } else if (viewHolder is OldStoriesHolder && item is HomeItem.Stories) {
            viewHolder.bind(item)
        } else if (viewHolder is ShopCouponsHolder && item is HomeItem.ShopCoupons) {
            viewHolder.bind(item)
        } else if (viewHolder is NearestPartnersHolder && item is HomeItem.NearestPartners) {
            viewHolder.bind(item)
        } else if (viewHolder is PartnersHolder && item is HomeItem.Partners) {
            viewHolder.bind(item)
        } else if (viewHolder is ShopCouponsCustomHolder && item is HomeItem.ShopCouponsCustom) {
            viewHolder.bind(item)
        } else if (viewHolder is WalletCardsHolder && item is HomeItem.Wallet) {
            viewHolder.bind(item)
        }
    }

    /**
     * viewType is always an ordinal produced by getItemViewType; every holder except the menu also
     * receives the bound reference ::onSaveScrollState on this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.MENU.ordinal -> {
                MenuHolder.create(parent, onMenuItemClick)
            }
            ItemType.BANNERS.ordinal -> {
                BannersHolder.create(
                    parent,
                    onBannerClick,
                    onBannersMoreClick,
                    ::onSaveScrollState,
                    onAdLabelClick
                )
            }
            ItemType.SHOP_COUPON_ORDERS.ordinal -> {
                ShopCouponOrdersHolder.create(
                    parent,
                    onShopCouponOrderClick,
                    onShopCouponOrdersMoreClick,
                    ::onSaveScrollState
                )
            }
            ItemType.STORIES.ordinal -> {
                OldStoriesHolder.create(
                    parent,
                    onStoryClick,
                    ::onSaveScrollState
                )
            }
            ItemType.SHOP_COUPONS.ordinal -> {
                ShopCouponsHolder.create(
                    parent,
                    onShopCouponClick,
                    onShopCouponsTabClick,
                    onShopCouponsMoreClick,
                    ::onSaveScrollState
                )
            }
            ItemType.NEAREST_PARTNERS.ordinal -> {
                NearestPartnersHolder.create(
                    parent,
                    onNearestPartnerClick,
                    onNearestPartnerLikeClick,
                    onNearestPartnersMoreClick,
                    onEnableGeoClick,
                    ::onSaveScrollState
                )
            }
            ItemType.PARTNERS.ordinal -> {
                PartnersHolder.create(
                    parent,
                    onPartnerClick,
                    onLikeClick,
                    onPartnersMoreClick,
                    ::onSaveScrollState
                )
            }
            ItemType.SHOP_COUPONS_CUSTOM.ordinal -> {
                ShopCouponsCustomHolder.create(
                    parent,
                    onShopCouponCustomClick,
                    onShopCouponsCustomMoreClick,
                    ::onSaveScrollState
                )
            }
            ItemType.WALLET_CARDS.ordinal -> {
                WalletCardsHolder.create(
                    parent,
                    onWalletCardClick,
                    ::onSaveScrollState
                )
            }
            else -> {
                // Covers NONE and any ordinal not listed above.
                EmptyHolder.create(parent)
            }
        }
    }

    // Scrolls autoscrolling banner blocks in the range whose last scroll is older than the delay
    fun scrollBannersToNext(fromPosition: Int, toPosition: Int, recyclerView: RecyclerView) {
        // A reversed range, where fromPosition is greater than toPosition, does nothing.
        if (fromPosition <= toPosition) {
            for (position in fromPosition..toPosition) {
                // Returns null for positions that are not currently laid out, and such positions
                // are skipped by the null check below.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                val bannersHolder = viewHolder as? BannersHolder
                val item = items.getOrNull(position) as? HomeItem.Banners

                // With no recorded scroll it is time at once; otherwise, for example, lastScrollAt
                // 10000 and now 12500 gives 2500, under the 3000 delay, so no scroll, while at
                // 13000 the difference reaches 3000 and it scrolls.
                val isTimeToScroll =
                    item?.lastScrollAt?.let { System.currentTimeMillis() - it >= BANNERS_SCROLL_DELAY } ?: true

                // Requires a live BannersHolder at this position, a Banners item in the list, and
                // the item's own autoscroll flag.
                if (bannersHolder != null && item != null && item.autoscroll && isTimeToScroll) {
                    bannersHolder.scrollToNext()
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds, since it is compared with differences of System.currentTimeMillis.
         */
        const val BANNERS_SCROLL_DELAY = 3000L

        /**
         * NONE comes first, so it has ordinal 0 and is the fallback view type.
         */
        private enum class ItemType {
            NONE,
            MENU,
            BANNERS,
            SHOP_COUPON_ORDERS,
            STORIES,
            SHOP_COUPONS,
            NEAREST_PARTNERS,
            PARTNERS,
            SHOP_COUPONS_CUSTOM,
            WALLET_CARDS,
        }
    }

}
