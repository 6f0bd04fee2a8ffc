/*
 * Displays a "more" tile in a partner's coupon row. A tap anywhere on its clickable area calls the
 * callback passed to create, and binding an item changes nothing on screen.
 */
package ru.drarerex.subsription.ui.adapter.partner_coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.subscription.databinding.ItemSubscriptionCouponsPartnerMoreBinding
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem

/**
 * The constructor is private, so holders are made only through create, which inflates the layout
 * without attaching it to the parent.
 */
class PartnerCouponsMoreHolder private constructor(
    binding: ItemSubscriptionCouponsPartnerMoreBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clickableAreaView.setOnClickListener {
            onClick()
        }
    }

    /**
     * The tile shows no item data, so bind leaves the views as they were inflated.
     */
    fun bind(item: CouponsDashboardPartnerCouponsItem.More) {

    }

    companion object {
        fun create(parent: ViewGroup, onClick: () -> Unit): PartnerCouponsMoreHolder {
            return PartnerCouponsMoreHolder(
                ItemSubscriptionCouponsPartnerMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick
            )
        }
    }

}
