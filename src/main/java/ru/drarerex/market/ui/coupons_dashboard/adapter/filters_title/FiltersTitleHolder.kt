/*
 * Binds the title row above the filter chips, choosing its text, text size and the visibility of a
 * clear action from a FiltersTitle item. The clear listener is set once at construction, while
 * bind derives hasFilters from the two counts and checks four text cases in a fixed order.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.filters_title

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketCouponsFiltersTitleBinding
import ru.drarerex.market.model.CouponsDashboardItem

class FiltersTitleHolder(
    private val binding: ItemMarketCouponsFiltersTitleBinding,
    onClearClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clearTextView.setOnClickListener { onClearClick.invoke() }
    }

    fun bind(item: CouponsDashboardItem.FiltersTitle) {
        // Either kind of filter counts, and a zero or negative count counts as none.
        val hasFilters = item.categoriesCount > 0 || item.paymentMethodsCount > 0

        // With headings empty and filters set, the text is the coupon plural of couponsCount, e.g.
        // "5 coupons". Headings empty alone gives the fixed coupons title, filters alone give the
        // offer plural, and otherwise the all-offers title is shown.
        binding.titleTextView.text = when {
            item.isHeadingsEmpty && hasFilters -> itemView.resources.getQuantityString(
                R.plurals.coupon,
                item.couponsCount,
                item.couponsCount
            )

            item.isHeadingsEmpty -> itemView.resources.getString(R.string.market_coupons)

            hasFilters -> itemView.resources.getQuantityString(
                R.plurals.offer,
                item.couponsCount,
                item.couponsCount
            )

            else -> itemView.resources.getString(R.string.market_all_offers)
        }
        // Assigning a plain float sets the size in scaled pixels, so the title is larger when the
        // headings are empty.
        binding.titleTextView.textSize =
            if (item.isHeadingsEmpty) {
                28f
            } else {
                20f
            }
        binding.clearTextView.visibility =
            if (hasFilters) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, onClearClick: () -> Unit): FiltersTitleHolder {
            val binding = ItemMarketCouponsFiltersTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FiltersTitleHolder(binding, onClearClick)
        }
    }
}
