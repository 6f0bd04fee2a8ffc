/*
 * Shows a list of CouponsDashboardItem as RecyclerView rows. Each item subtype maps to an ItemType
 * ordinal that serves as the view type. onCreateViewHolder uses that ordinal to build the matching
 * holder and hands it the callbacks passed to the constructor. onBindViewHolder binds a row only
 * when both the holder class and the item subtype match. Headings and PartnerCoupons holders also
 * receive onSaveScrollState, so they can write their Parcelable scroll state back onto the item at
 * their position. setItems replaces the whole list and redraws every row.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.market.ui.coupons_dashboard.adapter.coupons_pair.CouponsPairHolder
import ru.drarerex.market.ui.coupons_dashboard.adapter.filters.FiltersHolder
import ru.drarerex.market.ui.coupons_dashboard.adapter.filters_title.FiltersTitleHolder
import ru.drarerex.market.ui.coupons_dashboard.adapter.headings.HeadingsHolder
import ru.drarerex.market.ui.coupons_dashboard.adapter.not_found.NotFoundHolder
import ru.drarerex.market.ui.coupons_dashboard.adapter.partner_coupons.PartnerCouponsHolder

class BlocksAdapter(
    private val onHeadingClick: (Int, Int) -> Unit,
    private val onFiltersClearClick: () -> Unit,
    private val onCategoriesClick: () -> Unit,
    private val onCategoriesClearClick: () -> Unit,
    private val onPaymentMethodsClick: () -> Unit,
    private val onPaymentMethodsClearClick: () -> Unit,
    private val onPartnerClick: (pos: Int) -> Unit,
    private val onPartnerCouponClick: (pos: Int, pairPos: Int) -> Unit,
    private val onPartnerCouponsMoreClick: (pos: Int) -> Unit,
    private val onCouponClick: (pos: Int, isFirst: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The ordinals of these constants are the view type ints. getItemViewType and
         * onCreateViewHolder both use ordinal, so reordering the constants keeps the two in step.
         */
        private enum class ItemType {
            NONE,
            HEADINGS,
            FILTERS_TITLE,
            FILTERS,
            PARTNER_COUPONS,
            COUPONS_PAIR,
            NOT_FOUND
        }
    }

    private var items = listOf<CouponsDashboardItem>()

    /**
     * Stores a holder's scroll state on the item at pos. A pos outside the list, such as -1, makes
     * getOrNull return null, so nothing is stored and no exception is thrown. Only Headings and
     * PartnerCoupons keep the state; other item types ignore it.
     */
    private fun onSaveScrollState(pos: Int, scrollState: Parcelable?) {
        val item = items.getOrNull(pos) ?: return

        when (item) {
            is CouponsDashboardItem.Headings -> {
                item.scrollState = scrollState
            }
            is CouponsDashboardItem.PartnerCoupons -> {
                item.scrollState = scrollState
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // A Headings item whose items list is empty does not match here. It falls through to
            // NONE and is shown as an EmptyHolder row.
            item is CouponsDashboardItem.Headings && item.items.isNotEmpty() -> {
                ItemType.HEADINGS.ordinal
            }
            item is CouponsDashboardItem.FiltersTitle -> {
                ItemType.FILTERS_TITLE.ordinal
            }
            item is CouponsDashboardItem.Filters -> {
                ItemType.FILTERS.ordinal
            }
            item is CouponsDashboardItem.PartnerCoupons -> {
                ItemType.PARTNER_COUPONS.ordinal
            }
            item is CouponsDashboardItem.CouponsPair -> {
                ItemType.COUPONS_PAIR.ordinal
            }
            item is CouponsDashboardItem.NotFound -> {
                ItemType.NOT_FOUND.ordinal
            }
            else -> {
                // Covers any other subtype and an empty Headings item.
                ItemType.NONE.ordinal
            }
        }
    }

    fun getItems() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Binding needs both the holder class and the item subtype to match. NONE rows use
        // EmptyHolder, which matches no branch, so they are never bound.
        when {
            holder is HeadingsHolder && item is CouponsDashboardItem.Headings -> {
                holder.bind(item)
            }
            holder is FiltersTitleHolder && item is CouponsDashboardItem.FiltersTitle -> {
                holder.bind(item)
            }
            holder is FiltersHolder && item is CouponsDashboardItem.Filters -> {
                holder.bind(item)
            }
            holder is PartnerCouponsHolder && item is CouponsDashboardItem.PartnerCoupons -> {
                holder.bind(item)
            }
            holder is CouponsPairHolder && item is CouponsDashboardItem.CouponsPair -> {
                holder.bind(item)
            }
            holder is NotFoundHolder && item is CouponsDashboardItem.NotFound -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.HEADINGS.ordinal -> {
                // Passing ::onSaveScrollState gives the holder a way back into this adapter's
                // current items list.
                HeadingsHolder.create(parent, onHeadingClick, ::onSaveScrollState)
            }
            ItemType.FILTERS_TITLE.ordinal -> {
                FiltersTitleHolder.create(parent, onFiltersClearClick)
            }
            ItemType.FILTERS.ordinal -> {
                FiltersHolder.create(
                    parent,
                    onCategoriesClick,
                    onCategoriesClearClick,
                    onPaymentMethodsClick,
                    onPaymentMethodsClearClick
                )
            }
            ItemType.PARTNER_COUPONS.ordinal -> {
                PartnerCouponsHolder.create(parent, onPartnerClick, onPartnerCouponClick, onPartnerCouponsMoreClick, ::onSaveScrollState)
            }
            ItemType.COUPONS_PAIR.ordinal -> {
                CouponsPairHolder.create(parent, onCouponClick)
            }
            ItemType.NOT_FOUND.ordinal -> {
                NotFoundHolder.create(parent)
            }
            else -> {
                EmptyHolder.create(parent)
            }
        }
    }

    /**
     * The given list is stored as is, so getItems returns that same list. notifyDataSetChanged
     * rebinds every row, with no diffing.
     */
    fun setItems(items: List<CouponsDashboardItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
