/*
 * Shows one banner block: an optional title above a horizontal, center-snapping inner list backed
 * by BannersAdapter. Inner callbacks are paired with this holder's adapter position, so callers
 * receive block position and banner position together. When scrolling stops, the inner layout
 * manager's state is reported for the block. The caller can hand it back as scrollState on a later
 * bind, so a recycled holder returns to the same offset. scrollToNext advances one banner and
 * wraps to the first.
 */
package ru.drarerex.favourite.ui.favourite_partner.adapter.banners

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
import ru.drarerex.favourite.model.FavouritePartnersItem

class BannersHolder private constructor(
    private val binding: ItemFavouriteBannersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
    onAdLabelClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both lambdas read this block's position only when a banner is clicked, not when the adapter
     * is created.
     */
    private val adapter = BannersAdapter(
        { onClick.invoke(bindingAdapterPosition, it) },
        { onAdLabelClick.invoke(bindingAdapterPosition, it) },
    )
    private val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    private val snapHelper = GravitySnapHelper(Gravity.CENTER)

    init {
        binding.recyclerView.addItemDecoration(
            BannerDecoration(
                itemView.resources.getDimensionPixelSize(R.dimen.size_6),
                itemView.resources.getDimensionPixelSize(R.dimen.size_3)
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // State is saved only on reaching idle, giving one report when a drag or fling
                // ends instead of one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState.invoke(
                        bindingAdapterPosition,
                        recyclerView.layoutManager?.onSaveInstanceState()
                    )
                }
            }
        })

        // Allows the last banner to be snapped to as well.
        snapHelper.setSnapLastItem(true)
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    fun bind(item: FavouritePartnersItem.Banners) {
        binding.titleTextView.text = item.title
        binding.titleTextView.visibility = if (!item.title.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A block is full width only with at most one banner and a landscape item ratio. A single
        // banner with no ratio uses the defaults 304 > 166, so it is full width; a 1:1 ratio is
        // not.
        val isFullWidth = item.items.size <= 1 && (item.itemRatio?.width ?: 304) > (item.itemRatio?.height ?: 166)

        //height
        val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // Full width lets the list wrap the card's height and replaces any block ratio left by an
        // earlier bind. Otherwise a height of 0 lets the block ratio set the height, with defaults
        // of 375:166.
        if (isFullWidth) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimensionRatio = "0:0"
        } else {
            layoutParams.height = 0
            layoutParams.dimensionRatio = "${item.blockRatio?.width ?: 375}:${item.blockRatio?.height ?: 166}"
        }
        binding.recyclerView.layoutParams = layoutParams

        adapter.blockItem = item
        adapter.isFullWidth = isFullWidth
        adapter.items = item.items

        // With no saved state the list is reset to the start. A recycled holder may still show
        // another block's scroll offset.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    fun scrollToNext() {
        // Skipped while the list is moving, or when there are fewer than two banners to switch
        // between.
        if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && adapter.itemCount > 1) {
            val target = snapHelper.getCurrentSnappedPosition()

            when {
                // With a known snapped position the list moves to the next banner modulo the
                // count; for example, position 2 of 3 moves to 0. Without one, it falls back to
                // visibility: first fully visible goes to 1, last fully visible goes to 0, and
                // otherwise nothing moves.
                target != RecyclerView.NO_POSITION -> snapHelper.smoothScrollToPosition((target + 1) % adapter.itemCount)
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> snapHelper.smoothScrollToPosition(1)
                layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 -> snapHelper.smoothScrollToPosition(0)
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
            // The layout is inflated against the parent without attaching it; RecyclerView
            // attaches the holder view itself.
            val binding = ItemFavouriteBannersBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannersHolder(binding, onClick, onSaveScrollState, onAdLabelClick)
        }
    }

}
