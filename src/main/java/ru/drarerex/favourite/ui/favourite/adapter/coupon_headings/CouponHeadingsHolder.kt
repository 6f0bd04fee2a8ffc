/*
 * Holds one block of the favourites screen: a title above a horizontal list of coupon headings,
 * backed by its own CouponHeadingsAdapter. A tap on a heading is reported as the outer block
 * position plus the inner heading index, so the caller can find both. The inner scroll position is
 * sent out each time scrolling stops. It comes back through the block item on bind, so the offset
 * survives when the holder is recycled.
 */
package ru.drarerex.favourite.ui.favourite.adapter.coupon_headings

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.favourite.databinding.ItemFavouriteCouponHeadingsBlockBinding
import ru.drarerex.favourite.model.FavouriteDashboardItem

class CouponHeadingsHolder private constructor(
    private val binding: ItemFavouriteCouponHeadingsBlockBinding,
    onHeadingClick: (itemPosition: Int, couponHeadingIndex: Int) -> Unit,
    onSaveScrollState: (itemPosition: Int, scrollState: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter = CouponHeadingsAdapter {
        onHeadingClick(bindingAdapterPosition, it)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // State is saved only when scrolling reaches idle, so a fling is stored
                        // once at its final offset instead of on every frame.
                        onSaveScrollState(
                            bindingAdapterPosition,
                            recyclerView.layoutManager?.onSaveInstanceState(),
                        )
                    }
                }
            }
        })
    }

    fun bind(item: FavouriteDashboardItem.CouponsHeading) {
        binding.couponsTextView.text = item.title
        adapter.items = item.items

        // Holders are reused across blocks, so a block with no stored state is reset to the start
        // instead of keeping another block's offset. The items are assigned just before this, so
        // the offset applies to the new list.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onHeadingClick: (itemPosition: Int, couponHeadingIndex: Int) -> Unit,
            onSaveScrollState: (itemPosition: Int, scrollState: Parcelable?) -> Unit,
        ): CouponHeadingsHolder {
            val binding = ItemFavouriteCouponHeadingsBlockBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponHeadingsHolder(binding, onHeadingClick, onSaveScrollState)
        }

    }

}
