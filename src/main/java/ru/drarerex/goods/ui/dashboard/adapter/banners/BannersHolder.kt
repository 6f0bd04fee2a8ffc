/*
 * Shows one banner block as a horizontal carousel that snaps to center, backed by a
 * BannersAdapter. Banner clicks are passed on as this block's outer adapter position plus the
 * inner banner index. Whenever scrolling settles, the layout manager's saved state is sent upward,
 * where BlocksAdapter keeps it on the item. bind first sizes the carousel, then loads the adapter,
 * then restores that saved state or resets to the first banner. BlocksAdapter.scrollBannersToNext
 * calls scrollToNext for auto-advance.
 */
package ru.drarerex.goods.ui.dashboard.adapter.banners

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.drarerex.core_ui.widgets.decoartions.BannerDecoration
import ru.drarerex.goods.R
import ru.drarerex.goods.databinding.ItemGoodsDashboardBannersBlockBinding
import ru.drarerex.goods.model.DashboardItem

class BannersHolder private constructor(
    private val binding: ItemGoodsDashboardBannersBlockBinding,
    onClick: (adapterPos: Int, pos: Int) -> Unit,
    onSaveScrollState: (adapterPos: Int, scrollState: Parcelable?) -> Unit,
    onAdLabelClick: (adapterPos: Int, pos: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(

            parent: ViewGroup,
            onClick: (adapterPos: Int, pos: Int) -> Unit,
            onSaveScrollState: (adapterPos: Int, scrollState: Parcelable?) -> Unit,
            onAdLabelClick: (adapterPos: Int, pos: Int) -> Unit,
        ): BannersHolder {
            val binding = ItemGoodsDashboardBannersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannersHolder(binding, onClick, onSaveScrollState, onAdLabelClick)
        }
    }

    /**
     * bindingAdapterPosition is read at click time, so it gives this block's current outer
     * position even after rebinds.
     */
    private val adapter = BannersAdapter({ onClick(bindingAdapterPosition, it) }, { onAdLabelClick(bindingAdapterPosition, it) })
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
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

        // The idle state follows both user flings and the smooth scrolls started by scrollToNext,
        // so each of them stores new state and refreshes the item's lastScrollAt.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }


    fun bind(item: DashboardItem.Banners) {
        // Full width only for zero or one banner whose item ratio is wider than tall. The defaults
        // are 304x166, so a single banner with no ratio is full width; a 1x1 ratio is not.
        val isFullWidth = item.items.size <= 1 && (item.itemRatio?.width ?: 304) > (item.itemRatio?.height ?: 166)

        (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).run {
            if (isFullWidth) {
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // In full-width mode the carousel's height wraps the banner row, which sizes
                // itself from its own image ratio.
                dimensionRatio = "0:0"
            } else {
                // A height of 0 lets ConstraintLayout derive the height from the width through
                // dimensionRatio; with the default 375:166, a width of 750px gives a height of
                // 332px.
                height = 0
                val widthRatio = item.blockRatio?.width ?: 375
                val heightRatio = item.blockRatio?.height ?: 166;

                dimensionRatio = "$widthRatio:$heightRatio"
            }

            binding.recyclerView.layoutParams = this
        }

        // Block settings are set before items, so the rows built for the new items already use
        // this block's ratio and width mode.
        adapter.blockItem = item
        adapter.isFullWidth = isFullWidth
        adapter.items = item.items

        // The holder is reused across blocks, so a block without saved state is scrolled back to
        // 0. Otherwise it would keep the previous block's offset.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    /**
     * Does nothing while the user drags or a scroll is still running, or when there are fewer than
     * two banners. From a snapped position it moves one step and wraps: with 4 banners, position 3
     * goes to 0. Without a snapped position it goes to 1 when the first banner is fully visible,
     * to 0 when the last one is, and otherwise stays.
     */
    fun scrollToNext() {
        if (binding.recyclerView.scrollState ==  RecyclerView.SCROLL_STATE_IDLE) {
            adapter.itemCount.takeIf { it > 1 }?.run {
                val snapPos = snapHelper.getCurrentSnappedPosition()
                if (snapPos != RecyclerView.NO_POSITION) {
                    snapHelper.smoothScrollToPosition((snapPos + 1) % this)
                } else {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        snapHelper.smoothScrollToPosition(1)
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition() == this - 1) {
                        snapHelper.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
