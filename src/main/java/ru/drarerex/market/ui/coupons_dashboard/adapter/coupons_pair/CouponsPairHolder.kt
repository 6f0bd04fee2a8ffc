/*
 * Shows two coupon cards in one row. Each card is a CouponHolder added to the root layout with the
 * same weight and a fixed height. A tap on a card reports the row's adapter position and whether
 * it was the first card (true) or the second (false). When the item has no second coupon, the
 * second card is hidden with invisible() but stays in the layout.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.coupons_pair

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketCouponsPairBinding
import ru.drarerex.market.model.CouponsDashboardItem

class CouponsPairHolder private constructor(
    binding: ItemMarketCouponsPairBinding,
    onCouponClick: (pos: Int, isFirst: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onCouponClick: (pos: Int, isFirst: Boolean) -> Unit
        ): CouponsPairHolder {
            val binding = ItemMarketCouponsPairBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CouponsPairHolder(binding, onCouponClick)
        }
    }

    /**
     * The property initializer runs before the init block, so the first card is created and added
     * before the second. bindingAdapterPosition is read when the click happens, not when the card
     * is created.
     */
    private val firstHolder = CouponHolder.create(
        binding.root,
        createLayoutParams(),
        {
            onCouponClick(bindingAdapterPosition, true)
        }
    )

    private val secondHolder: CouponHolder

    init {
        binding.root.addView(firstHolder.itemView)

        // The second card starts hidden until bind finds a non-null second coupon.
        secondHolder = CouponHolder.create(
            binding.root,
            createLayoutParams(),
            {
                onCouponClick(bindingAdapterPosition, false)
            }
        )
        secondHolder.itemView.invisible()
        binding.root.addView(secondHolder.itemView)
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        // Both cards use weight 1f, so they split the row's space equally, and their height comes
        // from R.dimen.size_208.
        val height = itemView.resources.getDimensionPixelSize(R.dimen.size_208)

        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height, 1f)
        layoutParams.setMargins(0, 0, 0, 0)

        return layoutParams
    }

    fun bind(item: CouponsDashboardItem.CouponsPair) {
        with(firstHolder) {
            bind(item.first)
        }

        // When second is null, secondHolder keeps whatever it was last bound to but stays
        // invisible, so stale data is never shown.
        with(secondHolder.itemView) {
            when (item.second) {
                null -> invisible()
                else -> visible()
            }
        }

        item.second?.let { second ->
            with(secondHolder) {
                bind(second)
            }
        }
    }
}
