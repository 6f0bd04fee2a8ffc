/*
 * Shows one dashboard block of banners as an optionally titled horizontal strip that snaps items
 * to the center. Taps from the inner adapter are forwarded with this holder's outer position first
 * and the banner's inner position second. Scroll state is reported when scrolling stops and
 * restored on bind from the block item, otherwise the strip returns to the start. scrollToNext
 * advances one banner, wrapping at the end, and is meant to be called from outside.
 */
package ru.drarerex.favourite.ui.favourite.adapter.banners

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
import ru.drarerex.favourite.model.FavouriteDashboardItem

class BannersHolder private constructor(
    private val binding: ItemFavouriteBannersBlockBinding,
    onClick: (position: Int, blockPosition: Int) -> Unit,
    onSaveScrollState: (position: Int, scrollState: Parcelable?) -> Unit,
    onAdLabelClick: (position: Int, blockPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lambdas read bindingAdapterPosition when a tap happens, so they stay correct after this
     * holder is rebound to another block.
     */
    private val adapter = BannersAdapter(
        onItemClick = { onClick.invoke(bindingAdapterPosition, it) },
        onAdLabelClick = { onAdLabelClick.invoke(bindingAdapterPosition, it) },
    )
    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    init {
        binding.recyclerView.addItemDecoration(
            BannerDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.size_6),
                itemView.resources.getDimensionPixelSize(R.dimen.size_3),
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saving only at idle records a settled offset, not a mid-fling snapshot, keyed by
                // this block's position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState.invoke(
                        bindingAdapterPosition,
                        recyclerView.layoutManager?.onSaveInstanceState()
                    )
                }
            }
        })
        // The snap helper is attached after the adapter and layout manager so it works against the
        // configured list.
        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    fun bind(item: FavouriteDashboardItem.Banners) {
        binding.titleTextView.text = item.title
        binding.titleTextView.visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE

        // Full width only for a block with at most one banner whose item ratio is wider than tall;
        // e.g. one banner with the default 304:166 gives true, while two banners give false.
        val isFullWidth = (item.items.size <= 1) && ((item.itemRatio?.width ?: 304) > (item.itemRatio?.height ?: 166))
        val layoutParams = (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
        if (isFullWidth) {
            // Here the strip takes its height from the banner content instead of a block ratio.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimensionRatio = "0:0"
        } else {
            // A zero height lets the constraint ratio derive the height from the width, defaulting
            // to 375:166.
            layoutParams.height = 0
            val width = item.blockRatio?.width ?: 375
            val height = item.blockRatio?.height ?: 166
            layoutParams.dimensionRatio = "${width}:${height}"
        }
        binding.recyclerView.layoutParams = layoutParams

        adapter.blockItem = item
        adapter.isFullWidth = isFullWidth
        adapter.items = item.items
        // A block without saved state is scrolled to 0 so a recycled holder does not keep another
        // block's offset.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    fun scrollToNext() {
        // Skips while the user drags or a scroll is settling, and with fewer than two banners.
        if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val itemCount = adapter.itemCount.takeIf { it > 1 } ?: return
        val snappedPosition = snapHelper.getCurrentSnappedPosition()
        if (snappedPosition != RecyclerView.NO_POSITION) {
            // Wraps around: with 3 banners and position 2 snapped, (2 + 1) % 3 = 0 goes back to
            // the first.
            snapHelper.smoothScrollToPosition((snappedPosition + 1) % itemCount)
        } else {
            // With no snapped item, only the edges move: first item fully shown goes to 1, last
            // fully shown goes back to 0, anything else does nothing.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                snapHelper.smoothScrollToPosition(1)
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                snapHelper.smoothScrollToPosition(0)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int, blockPosition: Int) -> Unit,
            onSaveScrollState: (position: Int, scrollState: Parcelable?) -> Unit,
            onAdLabelClick: (position: Int, blockPosition: Int) -> Unit,
        ): BannersHolder {
            return BannersHolder(
                ItemFavouriteBannersBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onClick,
                onSaveScrollState,
                onAdLabelClick,
            )
        }
    }
}
