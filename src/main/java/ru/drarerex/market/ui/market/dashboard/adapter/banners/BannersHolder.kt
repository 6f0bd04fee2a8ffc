/*
 * Hosts a horizontal carousel for one Banners block. The init block sets up, once, its own
 * BannersAdapter, LinearLayoutManager, center GravitySnapHelper and BannerDecoration spacing. bind
 * sets the title and more button, decides the full-width layout, sizes the carousel, and passes
 * the block to the inner adapter. It then restores the saved scroll state or scrolls back to the
 * start. When scrolling goes idle, the layout manager's state is sent with this holder's outer
 * position through onSaveScrollState, so the item carries it to the next bind. scrollToNext moves
 * to the next banner and wraps around to the first.
 */
package ru.drarerex.market.ui.market.dashboard.adapter.banners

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
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketBannersBlockBinding
import ru.drarerex.market.model.MarketDashboardItem

class BannersHolder private constructor(
    private val binding: ItemMarketBannersBlockBinding,
    onBannerClick: (Int, Int) -> Unit,
    onBlockClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
    onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each inner click is reported as a pair: the block's outer position and the banner's index
     * inside the carousel.
     */
    private val adapter = BannersAdapter(
        { onBannerClick(bindingAdapterPosition, it) },
        { onAdLabelClick(bindingAdapterPosition, it) }
    )
    private val layoutManager = LinearLayoutManager(
        itemView.context,
        LinearLayoutManager.HORIZONTAL,
        false
    )
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    init {
        binding.recyclerView.addItemDecoration(
            BannerDecoration(
                edgeSpace = itemView.resources.getDimensionPixelSize(R.dimen.size_6),
                halfGap = itemView.resources.getDimensionPixelSize(R.dimen.size_3)
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // State is saved only when scrolling stops, so positions in the middle of
                        // a fling are never stored.
                        onSaveScrollState(
                            bindingAdapterPosition,
                            recyclerView.layoutManager?.onSaveInstanceState()
                        )
                    }
                }
            }
        })
        // The last banner can also be a snap target, not only the ones that fit centered.
        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.moreButton.setOnClickListener { onBlockClick(bindingAdapterPosition) }
    }

    fun bind(item: MarketDashboardItem.Banners) {
        binding.titleTextView.text = item.title
        binding.titleTextView.visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
        // The more button needs both a non-blank title and a more value. Without a title it stays
        // hidden.
        binding.moreButton.visibility =
            if (item.title.isNullOrBlank() || item.more == null) View.GONE else View.VISIBLE

        // A single banner wider than tall is laid out at full width
        val fullWidth = item.items.size <= 1 && (item.itemRatio?.width
            ?: 304) > (item.itemRatio?.height ?: 166)
        val lp = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (fullWidth) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.dimensionRatio = "0:0"
        } else {
            // A height of 0 with a ratio makes ConstraintLayout take the height from the width,
            // using the block ratio or 375:166 by default.
            lp.height = 0
            lp.dimensionRatio =
                "${item.blockRatio?.width ?: 375}:${item.blockRatio?.height ?: 166}"
        }
        binding.recyclerView.layoutParams = lp

        adapter.blockItem = item
        adapter.isFullWidth = fullWidth
        adapter.items = item.items

        // Without saved state, a recycled holder would keep the scroll offset of the block it
        // showed before.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    /**
     * Does nothing while the user scrolls or a scroll is settling, or when there is at most one
     * banner.
     */
    fun scrollToNext() {
        if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val count = adapter.itemCount
        if (count <= 1) return

        val next: Int
        val position = snapHelper.getCurrentSnappedPosition()
        if (position != RecyclerView.NO_POSITION) {
            // For a snapped position 2 of 3 banners, next is 0.
            next = (position + 1) % count
        } else {
            // With no snapped position, the carousel moves to index 1 when the first banner is
            // fully visible. It wraps to 0 only when the last banner is fully visible. Otherwise
            // it stays put.
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (first == 0) {
                snapHelper.smoothScrollToPosition(1)
                return
            }

            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            if (last != count - 1) return
            next = 0
        }
        snapHelper.smoothScrollToPosition(next)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onBannerClick: (Int, Int) -> Unit,
            onBlockClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
            onAdLabelClick: (Int, Int) -> Unit,
        ): BannersHolder {
            // The block view is inflated unattached, because RecyclerView attaches it itself.
            val binding =
                ItemMarketBannersBlockBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return BannersHolder(
                binding,
                onBannerClick,
                onBlockClick,
                onSaveScrollState,
                onAdLabelClick
            )
        }
    }
}
