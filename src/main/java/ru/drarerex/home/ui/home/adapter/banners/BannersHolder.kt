/*
 * Hosts a horizontal banner carousel inside one home list row, using an inner BannersAdapter, a
 * LinearLayoutManager and a centre GravitySnapHelper. Inner banner clicks are forwarded with this
 * row's adapter position plus the banner's position. Each time scrolling settles, the layout
 * manager state is handed out through onSaveScrollState. bind later restores that state from the
 * block's scrollState, or resets to the start when there is none. scrollToNext moves the carousel
 * one banner forward, wrapping around at the end, and does nothing while a scroll is in progress.
 */
package ru.drarerex.home.ui.home.adapter.banners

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
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeBannersBlockBinding
import ru.drarerex.home.model.HomeItem

internal class BannersHolder private constructor(
    private val binding: ItemHomeBannersBlockBinding,
    onItemClick: ((blockPosition: Int, bannerPosition: Int) -> Unit),
    onMoreClick: ((position: Int) -> Unit),
    onSaveScrollState: ((position: Int, parcelable: Parcelable?) -> Unit),
    onAdLabelClick: ((position: Int, adItemPosition: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The lambdas add the outer row position, read at click time, to the inner banner position.
     */
    private val adapter = BannersAdapter(
        onItemClick = { position -> onItemClick(bindingAdapterPosition, position) },
        onAdLabelClick = { position -> onAdLabelClick(bindingAdapterPosition, position) }
    )

    private val layoutManager = LinearLayoutManager(
        itemView.context,
        LinearLayoutManager.HORIZONTAL,
        false
    )

    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    init {
        // The decoration is added only once, in init, because bind runs on every rebind and would
        // stack extra decorations.
        binding.recyclerView.addItemDecoration(
            BannerDecoration(
                dividerWidth = itemView.resources.getDimensionPixelSize(R.dimen.size_6),
                edgeDividerWidth = itemView.resources.getDimensionPixelSize(R.dimen.size_3)
            )
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // State is saved only at idle, so mid-fling offsets are never reported.
                        // The parcelable is null if no layout manager is set.
                        onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                    }
                }
            }
        )

        snapHelper.setSnapEnabled(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)

        // moreButton is only visible when the block has a non-blank title and a non-null more
        // value.
        binding.moreButton.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(bannersBlock: HomeItem.Banners) {
        binding.titleTextView.text = bannersBlock.title
        if (bannersBlock.title.isNullOrBlank()) {
            binding.titleTextView.visibility = View.GONE
        } else {
            binding.titleTextView.visibility = View.VISIBLE
        }

        if (bannersBlock.title.isNullOrBlank()) {
            binding.moreButton.visibility = View.GONE
        } else {
            if (bannersBlock.more == null) {
                binding.moreButton.visibility = View.GONE
            } else {
                binding.moreButton.visibility = View.VISIBLE
            }
        }

        // For example, one item with the default 304:166 ratio is full width, two items never are,
        // and one item at 166:304 is not.
        val fullWidth = (bannersBlock.items.size <= 1) && (
                (bannersBlock.itemRatio?.width ?: 304) > (bannersBlock.itemRatio?.height ?: 166)
                )

        (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
            if (fullWidth) {
                // The height follows the content, and the ratio string is set to 0:0 instead of
                // the block ratio.
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                layoutParams.dimensionRatio = "0:0"
            } else {
                // A height of 0 lets dimensionRatio derive the height from the width. With the
                // default 375:166 ratio, a width of 750 px gives a height of 332 px.
                layoutParams.height = 0
                layoutParams.dimensionRatio =
                    "${bannersBlock.blockRatio?.width ?: 375}:${bannersBlock.blockRatio?.height ?: 166}"
            }
            binding.recyclerView.layoutParams = layoutParams
        }

        adapter.setBlockItem(bannersBlock)
        adapter.setFullWidth(fullWidth)
        adapter.setItems(bannersBlock.items)
        // The holder is reused across blocks, so without this reset a recycled row would keep the
        // previous block's scroll offset.
        binding.recyclerView.layoutManager?.let {
            if (bannersBlock.scrollState == null) {
                it.scrollToPosition(0)
            } else {
                it.onRestoreInstanceState(bannersBlock.scrollState)
            }
        }
    }

    // Advances to the next banner, wrapping around to the first one
    fun scrollToNext() {
        // Skips while the user drags or a scroll is still settling.
        if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val itemsCount = adapter.itemCount
        // With zero or one banner there is nothing to advance to.
        if (itemsCount <= 1) return

        // -1 means no item is snapped. Otherwise the next index wraps: with 5 items, a snapped
        // position of 4 gives (4+1)%5 = 0.
        val position = snapHelper.getCurrentSnappedPosition().let { position ->
            if (position != -1) {
                (position + 1) % itemsCount
            } else {
                // With nothing snapped, the method goes to item 1 when the first item is fully
                // shown and to item 0 when the last one is, and otherwise leaves the position
                // unchanged.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    1
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == itemsCount - 1) {
                    0
                } else {
                    return
                }
            }
        }

        snapHelper.scrollToPosition(position)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: ((blockPosition: Int, bannerPosition: Int) -> Unit),
            onMoreClick: ((position: Int) -> Unit),
            onSaveScrollState: ((position: Int, parcelable: Parcelable?) -> Unit),
            onAdLabelClick: ((position: Int, adItemPosition: Int) -> Unit)
        ): BannersHolder {
            // The view is inflated unattached, because the RecyclerView adds it itself.
            val binding = ItemHomeBannersBlockBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return BannersHolder(
                binding,
                onItemClick,
                onMoreClick,
                onSaveScrollState,
                onAdLabelClick
            )
        }

    }

}
