/*
 * Shows a titled block of banners as a horizontal, center-snapping carousel inside an outer list.
 * The holder owns one BannersAdapter, layout manager and snap helper for its whole lifetime. bind
 * swaps in a block's data and restores or resets its scroll, while the scroll listener hands the
 * layout manager state back to the owner whenever scrolling stops. Clicks arrive as the outer
 * block position plus the inner banner position, and scrollToNext advances the carousel one step,
 * wrapping to the start.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.banners

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.drarerex.core_ui.widgets.decoartions.BannerDecoration
import ru.drarerex.favourite.R
import ru.drarerex.favourite.databinding.ItemFavouriteBannersBlockBinding
import ru.drarerex.favourite.model.FavouriteCouponsItem

class BannersHolder private constructor(
    private val binding: ItemFavouriteBannersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
    onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inner callbacks add this holder's outer position, read at click time, so a recycled holder
     * reports the block it shows now.
     */
    private val adapter =
        BannersAdapter(
            onItemClick = { onClick(bindingAdapterPosition, it) },
            onAdLabelClick = { onAdLabelClick(bindingAdapterPosition, it) },
        )

    private val layoutManager = LinearLayoutManager(
        itemView.context,
        RecyclerView.HORIZONTAL,
        false,
    )

    private val snapHelper = GravitySnapHelper(Gravity.CENTER).apply { setSnapLastItem(true) }

    init {
        binding.recyclerView.addItemDecoration(
            BannerDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.size_6),
                itemView.resources.getDimensionPixelSize(R.dimen.size_3),
            )
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        // Saving only when idle gives the owner the settled position; bind later receives it back
        // through item.scrollState.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    fun bind(item: FavouriteCouponsItem.Banners) {
        binding.titleTextView.text = item.title
        binding.titleTextView.visibility = if (!item.title.isNullOrBlank()) View.VISIBLE else View.GONE

        // A single banner wider than it is tall takes the full width
        val isFullWidth = item.items.size <= 1 && (item.itemRatio?.width ?: 304) > (item.itemRatio?.height ?: 166)

        val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (isFullWidth) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimensionRatio = "0:0"
        } else {
            // Height 0 lets the constraint ratio derive the height from the width, by default
            // 375:166.
            layoutParams.height = 0
            layoutParams.dimensionRatio = "${item.blockRatio?.width ?: 375}:${item.blockRatio?.height ?: 166}"
        }

        binding.recyclerView.layoutParams = layoutParams

        adapter.blockItem = item
        adapter.isFullWidth = isFullWidth
        adapter.items = item.items

        // The holder may be reused for another block, so without a saved state the carousel goes
        // back to the start instead of keeping the previous block's offset.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    /**
     * Does nothing while a scroll is in progress or with fewer than two banners.
     */
    fun scrollToNext() {
        if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.itemCount.takeIf { it > 1 }
                ?.let { itemCount ->
                    snapHelper.getCurrentSnappedPosition()
                        .takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { currentPos ->
                            val nextPos = (currentPos + 1) % itemCount
                            // With a snapped position the step wraps around, so position 2 of 3
                            // goes to 0.
                            snapHelper.smoothScrollToPosition(nextPos)
                        }
                        ?: run {
                            // No snapped position: advance from the start or wrap around from the end
                            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                            // These returns exit scrollToNext itself; if neither end is completely
                            // visible, nothing moves.
                            if (first == 0) {
                                snapHelper.smoothScrollToPosition(1)
                                return
                            }

                            val last = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (last == itemCount - 1) {
                                snapHelper.smoothScrollToPosition(0)
                                return
                            }
                        }
                }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
            onAdLabelClick: (Int, Int) -> Unit,
        ): BannersHolder {
            val binding = ItemFavouriteBannersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannersHolder(binding, onClick, onSaveScrollState, onAdLabelClick)
        }
    }

}
