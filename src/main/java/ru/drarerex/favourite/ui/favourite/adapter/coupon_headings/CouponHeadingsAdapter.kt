/*
 * Feeds a list of coupon headings into CouponHeadingHolder rows and passes each row tap on as a
 * plain position index.
 */
package ru.drarerex.favourite.ui.favourite.adapter.coupon_headings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.CouponsHeading

class CouponHeadingsAdapter(
    private val onItemClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<CouponHeadingHolder>() {

    var items: List<CouponsHeading> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one,
            // because the lists are never compared.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CouponHeadingHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHeadingHolder {
        return CouponHeadingHolder.create(parent, onItemClick)
    }

}
