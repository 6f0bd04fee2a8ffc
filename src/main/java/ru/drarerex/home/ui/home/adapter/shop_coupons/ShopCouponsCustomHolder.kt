/*
 * Shows a titled block of shop coupons in a horizontal list. Inner taps are forwarded with this
 * block's adapter position, and the more button appears only when more is non-null. The inner
 * layout manager state is reported whenever scrolling stops and is restored on bind. The state
 * leaves through onSaveScrollState and comes back through the bound item's scrollState, so it
 * survives the holder being recycled.
 */
package ru.drarerex.home.ui.home.adapter.shop_coupons

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.home.databinding.ItemHomeShopCouponsCustomBlockBinding
import ru.drarerex.home.model.HomeItem

class ShopCouponsCustomHolder private constructor(
    private val binding: ItemHomeShopCouponsCustomBlockBinding,
    onClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The inner adapter's Int is paired with the block position read at tap time, so the receiver
     * also knows which block the tap came from.
     */
    private val adapter = ShopCouponsAdapter {
        onClick.invoke(bindingAdapterPosition, it)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only idle states are sent, one per finished scroll, and the block position ties
                // the state to this item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState.invoke(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        binding.moreButton.setOnClickListener {
            onMoreClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(custom: HomeItem.ShopCouponsCustom) {
        binding.titleTextView.text = custom.title.orEmpty()
        binding.moreButton.isVisible = custom.more != null
        adapter.setItems(custom.items)

        // Without saved state, jump to the start so a reused holder drops the previous block's
        // offset. Restoring comes after setItems so it applies to the new list; the cast throws
        // for a non-Parcelable value.
        if (custom.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(custom.scrollState as Parcelable)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): ShopCouponsCustomHolder {
            val binding = ItemHomeShopCouponsCustomBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopCouponsCustomHolder(
                binding = binding,
                onClick = onClick,
                onMoreClick = onMoreClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
