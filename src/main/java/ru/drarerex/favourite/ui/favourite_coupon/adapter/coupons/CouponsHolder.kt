/*
 * Binds one row of the coupons list: a title over a horizontal strip of coupon cards filled by a
 * CouponsAdapter. Card clicks are forwarded with this row's adapter position. Each time the strip
 * stops scrolling, its layout manager state goes to onSaveScrollState, and bind restores that
 * state so a recycled holder shows the row at its last offset.
 */
package ru.drarerex.favourite.ui.favourite_coupon.adapter.coupons

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.favourite.databinding.ItemFavouritesCouponsBlockCouponsBinding
import ru.drarerex.favourite.model.FavouriteCouponsItem

class CouponsHolder private constructor(
    private val binding: ItemFavouritesCouponsBlockCouponsBinding,
    onClick: (position: Int, couponId: Int) -> Unit,
    onLikeClick: (position: Int, couponId: Int) -> Unit,
    onSaveScrollState: (position: Int, scrollState: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read when the click happens, not at construction, so it follows
     * the row as the outer list changes; the card's Int is passed on as couponId.
     */
    private val adapter = CouponsAdapter(
        onItemClick = { onClick(bindingAdapterPosition, it) },
        onLikeClick = { onLikeClick(bindingAdapterPosition, it) }
    )

    init {
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Saving only at SCROLL_STATE_IDLE records the final offset once per gesture
                    // instead of on every scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onSaveScrollState(
                            bindingAdapterPosition,
                            recyclerView.layoutManager?.onSaveInstanceState()
                        )
                    }
                }
            })
        }
    }

    fun bind(item: FavouriteCouponsItem.HorizontalCoupons) {
        binding.titleTextView.text = item.title.orEmpty()
        // Items are set before the state is restored, so the restored position is applied to the
        // new list rather than the previous one.
        adapter.items = item.items

        if (item.scrollState == null) {
            // Without a saved state the strip is reset to the start; otherwise a recycled holder
            // would keep the previous row's offset.
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int, couponId: Int) -> Unit,
            onLikeClick: (position: Int, couponId: Int) -> Unit,
            onSaveScrollState: (position: Int, scrollState: Parcelable?) -> Unit,
        ) = CouponsHolder(
            binding = ItemFavouritesCouponsBlockCouponsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick,
            onLikeClick = onLikeClick,
            onSaveScrollState = onSaveScrollState
        )
    }
}
