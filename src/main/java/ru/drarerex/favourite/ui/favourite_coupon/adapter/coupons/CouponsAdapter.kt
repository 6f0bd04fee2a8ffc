/*
 * Shows coupon cards in one horizontal strip, each a CouponHolder from core_ui whose card and like
 * clicks pass straight to the two constructor callbacks.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.favourite.R

class CouponsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit
) : RecyclerView.Adapter<CouponHolder>() {

    /**
     * A new list rebinds every card through notifyDataSetChanged, with no diffing, so even an
     * equal list is redrawn in full.
     */
    var items: List<CouponProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        // Applied as a minimum width, not a fixed one: with WRAP_CONTENT a card may grow past
        // size_158 but not shrink below it.
        val width = parent.resources.getDimensionPixelSize(R.dimen.size_158)
        val margin = parent.resources.getDimensionPixelSize(R.dimen.size_6)
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins are horizontal only, so two neighbouring cards sit two margins apart.
            setMargins(margin, 0, margin, 0)
        }

        return CouponHolder.create(
            parent = parent,
            itemParams = params,
            onClick = onItemClick,
            onLikeClick = onLikeClick,
        ).also { it.itemView.minimumWidth = width }
    }
}
