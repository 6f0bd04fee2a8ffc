/*
 * Drives one partner's horizontal row of coupon cards and "more" tiles. Each list item is mapped
 * to a coupon card or a more tile by its subtype, and clicks are passed to the three callbacks
 * given at construction. Replacing items refreshes the whole row at once.
 */
package ru.drarerex.subsription.ui.adapter.partner_coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.subscription.R
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem

class PartnerCouponsAdapter(
    private val onCouponClick: (couponIndex: Int) -> Unit,
    private val onCouponLikeClick: (couponIndex: Int) -> Unit,
    private val onMoreClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The enum ordinals serve as the view type ids, with COUPON as 0 and MORE as 1.
         */
        private enum class ItemType {
            COUPON, MORE
        }
    }

    var items: List<CouponsDashboardPartnerCouponsItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Any item that is not a Coupon gets the MORE type, so every other subtype is shown with the
     * more tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CouponsDashboardPartnerCouponsItem.Coupon -> ItemType.COUPON.ordinal
            else -> ItemType.MORE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // A holder is bound only when it and the item match the same type; a mismatched pair is
        // left unbound.
        if (holder is CouponHolder && item is CouponsDashboardPartnerCouponsItem.Coupon) {
            holder.bind(item.coupon)
        } else if (holder is PartnerCouponsMoreHolder && item is CouponsDashboardPartnerCouponsItem.More) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Coupon cards get a fixed width of size_158 with size_4 margins left and right, so
        // neighbouring cards sit two size_4 margins apart; the height wraps the content.
        if (viewType == ItemType.COUPON.ordinal) {
            val width =
                parent.resources.getDimensionPixelSize(R.dimen.size_158)
            val horizontalMargin = parent.resources.getDimensionPixelSize(R.dimen.size_4)
            val layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
            return CouponHolder.create(
                parent,
                layoutParams.apply { this.width = width },
                onClick = onCouponClick,
                onLikeClick = onCouponLikeClick
            )
        }
        return PartnerCouponsMoreHolder.create(parent, onMoreClick)
    }

}
