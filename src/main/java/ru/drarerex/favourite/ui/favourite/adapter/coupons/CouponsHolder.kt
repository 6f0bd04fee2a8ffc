/*
 * Shows one coupon block of the favourites screen: a title, an optional count, a More button, and
 * either a horizontal coupon list or an empty-state panel with its own button. Every callback
 * carries the outer block position from bindingAdapterPosition. Coupon and like taps also carry
 * the inner coupon index from CouponsAdapter. As with the headings block, the inner scroll offset
 * is reported when scrolling stops and restored from the item on bind.
 */
package ru.drarerex.favourite.ui.favourite.adapter.coupons

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.favourite.databinding.ItemFavouriteCouponsBlockBinding
import ru.drarerex.favourite.model.FavouriteDashboardItem

class CouponsHolder private constructor(
    private val binding: ItemFavouriteCouponsBlockBinding,
    onClick: (itemPosition: Int, couponIndex: Int) -> Unit,
    onLikeClick: (itemPosition: Int, couponIndex: Int) -> Unit,
    onMoreClick: (itemPosition: Int) -> Unit,
    onEmptyButtonClick: (itemPosition: Int) -> Unit,
    onSaveScrollState: (itemPosition: Int, scrollState: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each lambda reads bindingAdapterPosition at tap time, pairing the block's current row with
     * the inner coupon index.
     */
    private val adapter = CouponsAdapter(
        { onClick(
            bindingAdapterPosition,
            it
        )},
        { onLikeClick(
            bindingAdapterPosition,
            it
        )},
    )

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
                        onSaveScrollState(
                            bindingAdapterPosition,
                            recyclerView.layoutManager?.onSaveInstanceState(),
                        )
                    }
                }
            }
        })

        binding.moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }

        binding.emptyButton.setOnClickListener { onEmptyButtonClick(bindingAdapterPosition) }
    }

    fun bind(item: FavouriteDashboardItem.Coupons) {
        binding.titleTextView.text = item.title.orEmpty()

        // A total of 0 is still shown as "0"; only a null total hides the counter, and gone makes
        // it take no space.
        if (item.total != null) {
            binding.counterTextView.text = item.total.toString()
            binding.counterTextView.visible()
        } else {
            binding.counterTextView.gone()
        }

        // More needs a link or isFavouriteBlock set to true, and no empty state. For example, a
        // link with empty null shows it, but any empty state hides it. A null isFavouriteBlock
        // counts as false.
        binding.moreButton.visibility = if (
            (item.link != null || item.isFavouriteBlock == true) &&
            item.empty == null
        ) View.VISIBLE
        else View.GONE

        // In the empty branch the inner adapter gets no new items, so it keeps its previous list
        // while hidden. If there is no button, its text is set to null.
        if (item.empty != null) {
            binding.emptyTitleTextView.text = item.empty.title
            binding.emptySubtitleTextView.text = item.empty.subtitle
            binding.emptyButton.text = item.empty.button?.label
            binding.recyclerView.gone()
            binding.emptyLayout.visible()
        } else {
            adapter.items = item.items
            binding.recyclerView.visible()
            binding.emptyLayout.gone()
        }

        // This runs in both branches, so a reused holder goes back to the first coupon unless this
        // block has saved state.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (itemPosition: Int, couponIndex: Int) -> Unit,
            onLikeClick: (itemPosition: Int, couponIndex: Int) -> Unit,
            onMoreClick: (itemPosition: Int) -> Unit,
            onEmptyButtonClick: (itemPosition: Int) -> Unit,
            onSaveScrollState: (itemPosition: Int, scrollState: Parcelable?) -> Unit,
        ): CouponsHolder {
            val binding = ItemFavouriteCouponsBlockBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponsHolder(
                binding,
                onClick,
                onLikeClick,
                onMoreClick,
                onEmptyButtonClick,
                onSaveScrollState
            )
        }

    }

}
