/*
 * Hosts a nested horizontal RecyclerView of headings inside one row of the outer dashboard list.
 * Clicks and scroll positions are reported upward tagged with this row's outer position, so the
 * owner can keep per-row scroll state and pass it back on the next bind. Setup happens once in
 * init, and bind only swaps the items and then restores or resets the scroll.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.headings

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.market.databinding.ItemMarketCouponsHeadingsBinding
import ru.drarerex.market.model.CouponsDashboardItem

class HeadingsHolder(
    private val binding: ItemMarketCouponsHeadingsBinding,
    onClick: (Int, Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The inner adapter supplies the heading index, which is paired with this row's outer position
     * read at click time, e.g. tapping the third heading in row 4 calls onClick(4, 2).
     */
    private var adapter = HeadingsAdapter({ position: Int ->
        onClick.invoke(bindingAdapterPosition, position)
    })

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State is saved only when scrolling settles, not on every scroll step, and it
                    // is null if the layout manager is missing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onSaveScrollState.invoke(
                            bindingAdapterPosition,
                            recyclerView.layoutManager?.onSaveInstanceState()
                        )
                    }
                }
            }
        )
    }

    fun bind(headings: CouponsDashboardItem.Headings) {
        adapter.setItems(headings.items)
        // A recycled holder keeps the previous row's scroll offset, so a row with no saved state
        // is reset to the start. Otherwise the saved state is restored after setItems, so it
        // applies to the new items.
        if (headings.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(headings.scrollState)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit
        ): HeadingsHolder {
            val binding = ItemMarketCouponsHeadingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeadingsHolder(binding, onClick, onSaveScrollState)
        }
    }
}
