/*
 * Feeds a ViewPager with partner action chips, inflating one chip view per page and wiring it to
 * the callback for its type. Callbacks are read when a page is built, so they must be set before
 * pages are instantiated; a later change only reaches pages rebuilt afterwards. Because
 * getItemPosition always answers POSITION_NONE, addData followed by notifyDataSetChanged makes the
 * pager rebuild every page.
 */
package ru.drarerex.offers.ui.partners_map.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.offers.databinding.ItemOffersMapPartnerInfoChipBinding

class PartnerInfoChipAdapter(
    var data: List<MapPartnerInfoChipType>
) : PagerAdapter() {

    var onRouteClick: (() -> Unit)? = null
    var onCallClick: (() -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // The page key returned by instantiateItem is the root view itself, so identity with the
        // view decides.
        return item == view
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemOffersMapPartnerInfoChipBinding
            .inflate(LayoutInflater.from(container.context), container, false)

        // Any other type still gets an unfilled chip view added to the pager.
        when(data[position]) {
            MapPartnerInfoChipType.CALL -> PartnerInfoChipViewHolder(binding, onCallClick).bind(data[position])
            MapPartnerInfoChipType.INFO -> PartnerInfoChipViewHolder(binding, onInfoClick).bind(data[position])
            MapPartnerInfoChipType.ROUTE -> PartnerInfoChipViewHolder(binding, onRouteClick).bind(data[position])
            else -> Unit
        }

        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        // Two chips split the width in half; with any other count each takes 0.45, so with three
        // chips the third is only partly visible.
        return if (data.size == 2) 0.5f else 0.45f
    }

    fun addData(chips: ArrayList<MapPartnerInfoChipType>) {
        // Replaces the list rather than appending to it.
        this.data = chips
        notifyDataSetChanged()
    }
}
