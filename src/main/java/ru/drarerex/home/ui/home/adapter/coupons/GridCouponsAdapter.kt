/*
 * Gives a RecyclerView a fixed 30 coupon cells, where every third cell is large and the rest are
 * small. getItemViewType maps a position to an ItemType ordinal, onCreateViewHolder turns that
 * ordinal back into the matching holder, and onBindViewHolder picks the bind call by holder class.
 */
package ru.drarerex.home.ui.home.adapter.coupons

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GridCouponsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        enum class ItemType {
            SMALL, LARGE
        }
    }

    override fun getItemCount(): Int {
        return 30
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0, 3, 6 and so on are large, while 4 % 3 = 1, for example, gives SMALL.
        return if (position % 3 == 0) {
            ItemType.LARGE.ordinal
        } else {
            return ItemType.SMALL.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LargeGridCouponHolder) {
            holder.bind()
        } else if (holder is SmallGridCouponHolder) {
            holder.bind()
        }
    }

    /**
     * Any viewType other than the LARGE ordinal gets a small holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.LARGE.ordinal) {
            LargeGridCouponHolder.create(parent)
        } else {
            return SmallGridCouponHolder.create(parent)
        }
    }
}
