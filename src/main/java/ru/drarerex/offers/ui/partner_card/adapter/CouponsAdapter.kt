/*
 * Shows coupon products in a RecyclerView, building each row as a CouponHolder in the Partner
 * content style, full width, with a size_4 margin on every side. The two click callbacks are
 * handed to each holder unchanged, and the whole list is swapped through items.
 */
package ru.drarerex.offers.ui.partner_card.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core_ui.ui.holders.CouponHolder
import ru.drarerex.offers.R

internal class CouponsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onItemLikeClick: (Int) -> Unit
) : RecyclerView.Adapter<CouponHolder>() {

    var items = emptyList<CouponProduct>()
        set(value) {
            // Each assignment redraws every row, since no diff between the old and new lists is
            // computed.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        val margin4 = parent.resources.getDimensionPixelSize(R.dimen.size_4)

        return CouponHolder.create(
            parent,
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.setMargins(
                    margin4,
                    margin4,
                    margin4,
                    margin4
                )
            },
            onItemClick,
            onItemLikeClick,
            CouponHolder.ContentStyle.Partner
        )
    }
}
