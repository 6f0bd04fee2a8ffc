/*
 * Holds the dashboard row for a NotFound item, inflated from its binding layout by create; bind
 * changes no view.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.not_found

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.market.databinding.ItemMarketCouponsNotFoundBinding
import ru.drarerex.market.model.CouponsDashboardItem

class NotFoundHolder(
    binding: ItemMarketCouponsNotFoundBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(found: CouponsDashboardItem.NotFound) {

    }

    companion object {
        fun create(
            group: ViewGroup,
        ): NotFoundHolder {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only lets
            // layout params resolve.
            val binding = ItemMarketCouponsNotFoundBinding.inflate(LayoutInflater.from(group.context), group, false)
            return NotFoundHolder(binding)
        }
    }
}
