/*
 * Supplies ViewPager pages for a row of action chips, one per entry in data, each page being the
 * chip's inflated root view. ProductInfoChipViewHolder binds each page and receives the callback
 * for its type when the page is instantiated, so the three click callbacks must be set before
 * pages are created.
 */
package ru.drarerex.market.ui.map.product_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.market.databinding.ItemMarketMapProductInfoChipBinding

class ProductInfoChipAdapter(var data: List<MapPartnerInfoChipType>) : PagerAdapter() {

    var onRouteClick: (() -> Unit)? = null
    var onCallClick: (() -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null

    override fun isViewFromObject(view: View, item: Any) = item == view

    override fun getCount() = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemMarketMapProductInfoChipBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        // Types other than ROUTE, CALL or INFO still get a page, left with layout defaults and no
        // click handler.
        when (data[position]) {
            MapPartnerInfoChipType.ROUTE -> ProductInfoChipViewHolder(binding, onRouteClick).bind(
                data[position]
            )
            MapPartnerInfoChipType.CALL -> ProductInfoChipViewHolder(binding, onCallClick).bind(
                data[position]
            )
            MapPartnerInfoChipType.INFO -> ProductInfoChipViewHolder(binding, onInfoClick).bind(
                data[position]
            )
            else -> {}
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Two chips take half the width each; otherwise each takes 0.45, so three chips span 1.35
     * widths and the last one runs past the edge.
     */
    override fun getPageWidth(position: Int) = if (data.size == 2) 0.5f else 0.45f

    fun addData(chips: ArrayList<MapPartnerInfoChipType>) {
        data = chips
        notifyDataSetChanged()
    }
}
