/*
 * Shows a titled block holding a horizontal list of shop coupon orders, with a more button shown
 * only when the item's more value is non-null. Taps on inner orders reach onClick with this
 * block's adapter position plus the Int the inner adapter reports. Each time the inner list stops
 * scrolling, its layout manager state goes to onSaveScrollState with the block position. bind
 * restores that state, so a recycled holder shows the right offset.
 */
package ru.drarerex.home.ui.home.adapter.shop_coupon_orders

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.home.databinding.ItemHomeShopCouponOrdersBlockBinding
import ru.drarerex.home.model.HomeItem

class ShopCouponOrdersHolder private constructor(
    private val binding: ItemHomeShopCouponOrdersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = ShopCouponOrdersAdapter {
        onClick.invoke(bindingAdapterPosition, it)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        // Reporting only on SCROLL_STATE_IDLE sends one state per finished gesture or fling, not
        // one per scrolled frame.
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState.invoke(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        binding.moreButton.setOnClickListener {
            onMoreClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(orders: HomeItem.ShopCouponOrders) {
        binding.titleTextView.text = orders.title.orEmpty()
        binding.moreButton.isVisible = orders.more != null
        adapter.setItems(orders.items)

        // This runs after setItems so the restored offset applies to the new items. With no saved
        // state the list is reset to its start; otherwise it would keep the offset left by the
        // block this holder showed before.
        if (orders.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            // The cast throws if the stored value is not a Parcelable.
            binding.recyclerView.layoutManager?.onRestoreInstanceState(orders.scrollState as Parcelable)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): ShopCouponOrdersHolder {
            val binding = ItemHomeShopCouponOrdersBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopCouponOrdersHolder(
                binding = binding,
                onClick = onClick,
                onMoreClick = onMoreClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
