/*
 * Shows CouponsDashboardItem values, choosing a partner-block holder, a two-card row holder or an
 * empty holder by item type. Click callbacks receive the item's adapter position plus a coupon
 * index or a first/second flag. Finding the coupon itself is left to the caller. Partner holders
 * are handed onSaveScrollState, which stores a scroll state into the PartnerCoupons item at a
 * position.
 */
package ru.drarerex.subsription.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.market.model.CouponsDashboardItem
import ru.drarerex.subscription.R
import ru.drarerex.subsription.ui.adapter.partner_coupons.PartnerCouponsHolder

/**
 * The coupons under the subscription card: partner blocks and rows of two coupons. Callbacks get
 * positions in [items].
 */
class CouponsAdapter(
    private val onPartnerClick: (pos: Int) -> Unit,
    private val onPartnerCouponClick: (pos: Int, couponPos: Int) -> Unit,
    private val onPartnerCouponsMoreClick: (pos: Int) -> Unit,
    private val onPartnerCouponLikeClick: (pos: Int, couponPos: Int) -> Unit,
    private val onCouponClick: (pos: Int, isFirst: Boolean) -> Unit,
    private val onCouponLikeClick: (pos: Int, isFirst: Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<CouponsDashboardItem> = listOf()
        set(value) {
            field = value
            // Any assignment, even of the same list, rebinds every row, since no diff is computed.
            notifyDataSetChanged()
        }

    /**
     * Does nothing if pos is out of range or not a PartnerCoupons item, so a stale position cannot
     * throw.
     */
    private fun onSaveScrollState(pos: Int, scrollState: Parcelable?) {
        (items.getOrNull(pos) as? CouponsDashboardItem.PartnerCoupons)?.scrollState = scrollState
    }

    override fun getItemCount(): Int = items.size

    /**
     * Partner and pair items map to view types 1 and 2; any other item gets 0 and an empty holder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CouponsDashboardItem.PartnerCoupons -> 1
        is CouponsDashboardItem.CouponsPair -> 2
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> PartnerCouponsHolder.create(
            parent, onPartnerClick, onPartnerCouponClick, onPartnerCouponLikeClick,
            onPartnerCouponsMoreClick, ::onSaveScrollState
        )
        2 -> PairHolder(parent)
        else -> EmptyHolder.create(parent)
    }

    /**
     * Both checks need holder and item to agree, so an EmptyHolder or a mismatched pair is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PartnerCouponsHolder && item is CouponsDashboardItem.PartnerCoupons) holder.bind(item)
        if (holder is PairHolder && item is CouponsDashboardItem.CouponsPair) holder.bind(item)
    }

    /** Two coupon cards side by side; a pair without a second coupon keeps its slot empty. */
    private inner class PairHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {
        private val first = card(true)
        private val second = card(false)

        // Called from the field initialisers, so first is added to the row before second. Width 0
        // with weight 1 splits the row evenly: on a 1000px row each card gets 500px, at the height
        // of size_208. Clicks read bindingAdapterPosition at click time, not at creation.
        private fun card(isFirst: Boolean): CouponHolder {
            val row = itemView as LinearLayout
            val height = row.resources.getDimensionPixelSize(R.dimen.size_208)
            val holder = CouponHolder.create(
                row, LinearLayout.LayoutParams(0, height, 1f),
                onClick = { onCouponClick(bindingAdapterPosition, isFirst) },
                onLikeClick = { onCouponLikeClick(bindingAdapterPosition, isFirst) },
            )
            row.addView(holder.itemView)
            return holder
        }

        fun bind(item: CouponsDashboardItem.CouponsPair) {
            first.bind(item.first)
            // Invisible rather than gone, so the empty slot keeps its half of the width and a lone
            // first card stays at half size instead of stretching.
            second.itemView.isInvisible = item.second == null
            item.second?.let { second.bind(it) }
        }
    }
}
