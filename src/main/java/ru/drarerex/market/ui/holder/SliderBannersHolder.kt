/*
 * Shows a dashboard block as a horizontal carousel of banners that snaps one page at a time, with
 * a page indicator. create inflates the layout, and init wires the list, snap helper and indicator
 * once per holder. bind runs each time the holder is recycled and only swaps the banner list and
 * toggles two views.
 */
package ru.drarerex.market.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.market.databinding.ItemMarketBannersSliderBlockBinding
import ru.drarerex.market.ui.adapter.BannersAdapter

internal class SliderBannersHolder private constructor(
    private val binding: ItemMarketBannersSliderBlockBinding,
    onBannerClick: (Int, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The outer position is read at click time, so a recycled holder reports the block it shows
     * now, along with the value the inner adapter passes.
     */
    private val adapter = BannersAdapter {
        onBannerClick.invoke(bindingAdapterPosition, it)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setHasFixedSize(true)

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.flatIndicator.attachToRecyclerView(binding.recyclerView, snapHelper)

        // Registering here once means each later setData in bind also updates the indicator.
        adapter.registerAdapterDataObserver(binding.flatIndicator.adapterDataObserver)
    }

    fun bind(item: Triple<List<BannerResponse>, MarketDashboardBlock, String>) {
        adapter.setData(item.first)
        binding.flatIndicator.isVisible = item.first.size > 1
        // The decorative image shows only when this block is the first item of the outer list.
        binding.decorImageView.isVisible = bindingAdapterPosition == 0
    }

    companion object {
        fun create(parent: ViewGroup, onBannerClick: (Int, Int) -> Unit): SliderBannersHolder {
            val binding = ItemMarketBannersSliderBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SliderBannersHolder(binding, onBannerClick)
        }
    }
}
