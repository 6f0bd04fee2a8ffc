/*
 * Lays out two coupon cards in one row of the outer list, each an embedded CouponHolder rather
 * than an item of a nested RecyclerView. Clicks report only the row's adapter position and which
 * of the two cards was hit. bind always fills the first card and shows the second only when the
 * item has one.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.favourite.databinding.ItemFavouriteCouponsPairBinding
import ru.drarerex.favourite.model.FavouriteCouponsItem

class CouponsPairHolder private constructor(
    binding: ItemFavouriteCouponsPairBinding,
    onCouponClick: (position: Int, isFirst: Boolean) -> Unit,
    onCouponLikeClick: (position: Int, isFirst: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The card's own Int argument is dropped; only the row position and the slot flag reach the
     * caller, read at click time.
     */
    private val firstHolder = CouponHolder.create(
        parent = binding.root,
        itemParams = createLayoutParams(),
        onClick = { onCouponClick(bindingAdapterPosition, true) },
        onLikeClick = { onCouponLikeClick(bindingAdapterPosition, true) },
    ).also {
        // Cards are added in property declaration order, so the first card is always the first
        // child of the row.
        binding.root.addView(it.itemView)
    }

    private val secondHolder = CouponHolder.create(
        parent = binding.root,
        itemParams = createLayoutParams(),
        onClick = { onCouponClick(bindingAdapterPosition, false) },
        onLikeClick = { onCouponLikeClick(bindingAdapterPosition, false) },
    ).also {
        // Starts hidden until bind learns whether the item has a second coupon.
        it.itemView.invisible()
        binding.root.addView(it.itemView)
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        // Both cards get weight 1f, so they share the row's space equally whatever their content.
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        ).apply {
            setMargins(0, 0, 0, 0)
        }
    }

    fun bind(item: FavouriteCouponsItem.CouponsPair) {
        firstHolder.bind(item.first)

        if (item.second == null) {
            secondHolder.itemView.invisible()
        } else {
            secondHolder.itemView.visible()
            secondHolder.bind(item.second)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onCouponClick: (position: Int, isFirst: Boolean) -> Unit,
            onCouponLikeClick: (position: Int, isFirst: Boolean) -> Unit,
        ): CouponsPairHolder {
            return CouponsPairHolder(
                binding = ItemFavouriteCouponsPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCouponLikeClick = onCouponLikeClick,
                onCouponClick = onCouponClick
            )
        }
    }
}
