/*
 * Adapts a list of coupon products to the shared CouponHolder for a horizontal strip. Item taps
 * and like taps are passed on as positions.
 */
package ru.drarerex.favourite.ui.favourite.adapter.coupons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.favourite.R

class CouponsAdapter(
    onItemClick: (position: Int) -> Unit,
    onLikeClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<CouponHolder>() {

    private val onItemClick: (position: Int) -> Unit
    private val onLikeClick: (position: Int) -> Unit

    var items: List<CouponProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // The callbacks are only stored here; each holder gets them in onCreateViewHolder.
        this.onItemClick = onItemClick
        this.onLikeClick = onLikeClick
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        // Each card wraps its content but is never narrower than size_158. It has size_6 on its
        // left and right, so neighbouring cards sit two margins apart.
        val size = parent.resources.getDimensionPixelSize(R.dimen.size_158)
        val margin = parent.resources.getDimensionPixelSize(R.dimen.size_6)

        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, 0, margin, 0)
        }

        return CouponHolder.create(parent, lp, onItemClick, onLikeClick, null).also { it.itemView.minimumWidth = size }
    }

}
