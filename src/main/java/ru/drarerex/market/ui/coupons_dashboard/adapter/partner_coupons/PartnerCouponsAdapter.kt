/*
 * Shows a partner's coupons as fixed-size cards and any other item as a More cell, choosing the
 * holder by item class. Item types are ItemType ordinals, so getItemViewType and
 * onCreateViewHolder must agree on that enum. Clicks go straight to the constructor callbacks,
 * with coupon clicks passing on the Int that CouponHolder reports.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.partner_coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.market.R
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem

internal class PartnerCouponsAdapter(
    private val onCouponClick: (Int) -> Unit,
    private val onMoreClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no diffing.
     */
    var items = emptyList<CouponsDashboardPartnerCouponsItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not a Coupon is typed as MORE.
        return (if (items[position] is CouponsDashboardPartnerCouponsItem.Coupon) {
            ItemType.COUPON
        } else {
            ItemType.MORE
        }).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is CouponHolder -> {
                // A holder whose item class doesn't match its type is left unbound instead of
                // failing.
                if (item is CouponsDashboardPartnerCouponsItem.Coupon) {
                    holder.bind(item.coupon)
                }
            }
            is PartnerCouponsMoreHolder -> {
                if (item is CouponsDashboardPartnerCouponsItem.More) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.COUPON.ordinal) {
            // Each card gets the same size from dimension resources, and the left and right
            // margins add up to twice size_4 between neighbouring cards.
            val width = group.resources.getDimensionPixelSize(R.dimen.size_152)
            val height = group.resources.getDimensionPixelSize(R.dimen.size_208)
            val horizontalMargin = group.resources.getDimensionPixelSize(R.dimen.size_4)

            val layoutParams = RecyclerView.LayoutParams(width, height)
            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)

            CouponHolder.create(
                parent = group,
                itemParams = layoutParams,
                onClick = onCouponClick
            )
        } else {
            PartnerCouponsMoreHolder.create(group, onMoreClick)
        }
    }

    companion object {
        private enum class ItemType {
            COUPON,
            MORE,
        }
    }
}
