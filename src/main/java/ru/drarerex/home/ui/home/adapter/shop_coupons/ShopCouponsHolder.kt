/*
 * Shows a titled block of shop coupons with an optional row of tabs above a horizontal coupon
 * list. bind rebuilds the tab row from the item's tabs, highlights the one at selectedTabIndex,
 * then fills the list and restores or resets its scroll offset. Tab taps go to onTabClick with the
 * block position and the tab index. Coupon taps go to onClick with the block position and the
 * inner adapter's Int. The list's layout manager state goes to onSaveScrollState each time
 * scrolling stops.
 */
package ru.drarerex.home.ui.home.adapter.shop_coupons

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.HomeDashboardShopCouponsTab
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomeShopCouponsBlockBinding
import ru.drarerex.home.databinding.ItemHomeShopCouponsTabBinding
import ru.drarerex.home.model.HomeItem

class ShopCouponsHolder private constructor(
    private val binding: ItemHomeShopCouponsBlockBinding,
    onClick: (Int, Int) -> Unit,
    private val onTabClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once and reused for every tab view inflated on each bind.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)
    private val adapter = ShopCouponsAdapter {
        onClick.invoke(bindingAdapterPosition, it)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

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

    /**
     * Inflates one tab and labels it. The current tab gets the white rounded background, and the
     * rest have it cleared with resource 0. The tab is then appended to parent. tabIndex is
     * captured in the listener, while the block position is read at tap time.
     */
    private fun addBoundTabView(
        parent: ViewGroup,
        tabIndex: Int,
        tab: HomeDashboardShopCouponsTab,
        isCurrentTab: Boolean,
    ) {
        val tabBinding = ItemHomeShopCouponsTabBinding.inflate(layoutInflater, parent, false)

        tabBinding.root.also { view ->
            view.text = tab.name.orEmpty()
            view.setBackgroundResource(if (isCurrentTab) {
                R.drawable.rect_white_8
            } else {
                0
            })

            view.setOnClickListener {
                onTabClick.invoke(bindingAdapterPosition, tabIndex)
            }
        }

        parent.addView(tabBinding.root)
    }

    fun bind(coupons: HomeItem.ShopCoupons) {
        binding.titleTextView.text = coupons.title.orEmpty()
        binding.moreButton.isVisible = coupons.more != null

        // With zero or one tab the row is hidden without being cleared; its old views are dropped
        // on the next bind that has two or more tabs. For example, three tabs with
        // selectedTabIndex 1 give three views with only the middle one highlighted, and an index
        // outside 0..2 highlights none.
        if (coupons.tabs.size < 2) {
            binding.tabsLayout.gone()
        } else {
            binding.tabsLayout.visible()
            // The holder is recycled, so earlier tabs must be removed before new ones are added,
            // or they would pile up.
            binding.tabsLayout.removeAllViews()

            coupons.tabs.forEachIndexed { index, tab ->
                addBoundTabView(
                    parent = binding.tabsLayout,
                    tabIndex = index,
                    tab = tab,
                    isCurrentTab = index == coupons.selectedTabIndex,
                )
            }
        }

        adapter.setItems(coupons.items)

        // Reset or restore after setItems, so the offset applies to the newly set coupons; the
        // cast throws for a non-Parcelable value.
        if (coupons.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(coupons.scrollState as Parcelable)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onTabClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): ShopCouponsHolder {
            val binding = ItemHomeShopCouponsBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ShopCouponsHolder(
                binding = binding,
                onClick = onClick,
                onTabClick = onTabClick,
                onMoreClick = onMoreClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
