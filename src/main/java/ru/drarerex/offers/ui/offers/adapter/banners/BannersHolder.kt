/*
 * Shows a titled block of banners as a nested horizontal RecyclerView that snaps items to the
 * center. The block decides whether the title and more button are visible, whether a lone wide
 * banner fills the width, and the list's aspect ratio. BannersAdapter then receives the block, the
 * width mode and the items before the scroll state is restored. The scroll state is reported up
 * each time scrolling stops and comes back through the block's scrollState on rebind, so a
 * recycled holder resumes where the user left it. scrollToNext moves the snapped banner forward by
 * one and wraps to the first.
 */
package ru.drarerex.offers.ui.offers.adapter.banners

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import ru.drarerex.core_ui.widgets.decoartions.BannerDecoration
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersBannersBlockBinding
import ru.drarerex.offers.model.OffersItem

class BannersHolder private constructor(
    private val binding: ItemOffersBannersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
    onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * The inner callbacks pass the banner index, and the block's own adapter position is added
     * here so the caller receives both.
     */
    private val adapter = BannersAdapter(
        {
            onClick(bindingAdapterPosition, it)
        },
        {
            onAdLabelClick(bindingAdapterPosition, it)
        },
    )
    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    init {
        val margin = itemView.resources.getDimensionPixelSize(R.dimen.size_6)
        val offset = itemView.resources.getDimensionPixelSize(R.dimen.size_3)
        binding.recyclerView.addItemDecoration(BannerDecoration(margin, offset))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // State is saved only once scrolling is idle, so it holds the settled position
                    // and not every intermediate frame.
                    onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })
        // Makes the last banner a snap target too.
        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }
    }

    fun bind(blockItem: OffersItem.Banners) {
        binding.titleTextView.text = blockItem.title
        binding.titleTextView.isVisible = !blockItem.title.isNullOrBlank()
        // The more button needs both a non-blank title and a more value.
        binding.moreButton.isVisible = !blockItem.title.isNullOrBlank() && blockItem.more != null

        // Full width applies only with zero or one item whose ratio is wider than tall; with the
        // 304:166 defaults a single banner with no ratio is full width, while a 166:304 ratio is
        // not.
        val fullWidth = blockItem.items.size <= 1 && ((blockItem.itemRatio?.width ?: 304) > (blockItem.itemRatio?.height ?: 166))

        val params = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (fullWidth) {
            // In full-width mode the list wraps the banner's height, and the block ratio is
            // replaced with 0:0.
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.dimensionRatio = "${0}:${0}"
        } else {
            // Height 0 lets dimensionRatio derive the height from the width, by default 375:166;
            // for example, 360px wide gives about 159px tall.
            params.height = 0
            val widthRatio = blockItem.blockRatio?.width ?: 375
            val heightRatio = blockItem.blockRatio?.height ?: 166
            params.dimensionRatio = "$widthRatio:$heightRatio"
        }
        binding.recyclerView.layoutParams = params

        adapter.setBlockItem(blockItem)
        adapter.setFullWidth(fullWidth)
        adapter.setItems(blockItem.items)
        if (blockItem.scrollState == null) {
            // Without saved state the list returns to the start, because a recycled holder would
            // otherwise keep the previous block's scroll offset.
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(blockItem.scrollState)
        }
    }

    fun scrollToNext() {
        // Does nothing while the user drags or a scroll is settling, so a running motion is not
        // interrupted.
        if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }

        val itemCount = adapter.itemCount
        if (itemCount > 1) {
            val snappedPosition = snapHelper.getCurrentSnappedPosition()
            val nextPosition = when {
                // The snapped index advances and wraps; for example, with 3 items, index 2 goes to
                // 0.
                snappedPosition != RecyclerView.NO_POSITION -> (snappedPosition + 1) % itemCount
                // Without a snapped position the choice falls back to visibility: from a fully
                // visible first item go to 1, from a fully visible last item go back to 0,
                // otherwise do nothing.
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> 1
                layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1 -> 0
                else -> return
            }
            snapHelper.smoothScrollToPosition(nextPosition)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
            onAdLabelClick: (Int, Int) -> Unit,
        ): BannersHolder {
            return BannersHolder(
                binding = ItemOffersBannersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick = onClick,
                onMoreClick = onMoreClick,
                onSaveScrollState = onSaveScrollState,
                onAdLabelClick = onAdLabelClick,
            )
        }
    }

}
