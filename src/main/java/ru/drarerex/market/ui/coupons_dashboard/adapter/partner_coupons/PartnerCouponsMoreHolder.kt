/*
 * Provides the More cell of a partner's coupon list; its only behaviour is forwarding taps on
 * clickableAreaView to onMoreClick, and bind takes the item without changing any view.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.partner_coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.market.databinding.ItemMarketCouponsPartnerCouponsMoreBinding
import ru.drarerex.market.model.CouponsDashboardPartnerCouponsItem

/**
 * The constructor is private, so create is the only way to build one.
 */
class PartnerCouponsMoreHolder private constructor(
    binding: ItemMarketCouponsPartnerCouponsMoreBinding,
    onMoreClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder here, so rebinding never stacks listeners.
        binding.clickableAreaView.setOnClickListener {
            onMoreClick()
        }
    }

    fun bind(more: CouponsDashboardPartnerCouponsItem.More) {

    }

    companion object {
        fun create(
            group: ViewGroup,
            onMoreClick: () -> Unit,
        ): PartnerCouponsMoreHolder {
            val binding = ItemMarketCouponsPartnerCouponsMoreBinding.inflate(LayoutInflater.from(group.context), group, false)
            return PartnerCouponsMoreHolder(binding, onMoreClick)
        }
    }
}
