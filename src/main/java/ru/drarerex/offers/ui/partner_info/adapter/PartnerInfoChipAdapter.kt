/*
 * Builds one tappable chip page in a ViewPager for each MapPartnerInfoChipType in data, and each
 * page is the inflated layout's root view. instantiateItem picks the click callback that matches
 * the chip's type and hands it, with the binding, to PartnerInfoChipViewHolder, which sets the
 * title and icon. Set the callbacks before pages are created, because each holder keeps the value
 * it gets when the page is built.
 */
package ru.drarerex.offers.ui.partner_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.offers.databinding.ItemOffersMapPartnerInfoChipBinding
import ru.drarerex.offers.model.MapPartnerInfoChipType

class PartnerInfoChipAdapter(
    var data: List<MapPartnerInfoChipType>
) : PagerAdapter() {

    /**
     * These are read only in instantiateItem, so a page that already exists keeps its old
     * callback. A null callback leaves that chip's tap doing nothing.
     */
    var onCallClick: (() -> Unit)? = null
    var onRouteClick: (() -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null

    override fun getCount() = data.size

    /**
     * instantiateItem returns the root view as the page key, so a page matches when the key equals
     * the view.
     */
    override fun isViewFromObject(view: View, item: Any) = item == view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemOffersMapPartnerInfoChipBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val partnerInfoChipViewHolder = when (data[position]) {
            MapPartnerInfoChipType.CALL -> {
                PartnerInfoChipViewHolder(
                    binding,
                    onClick = onCallClick
                )
            }
            MapPartnerInfoChipType.INFO -> {
                PartnerInfoChipViewHolder(
                    binding,
                    onClick = onInfoClick
                )
            }
            MapPartnerInfoChipType.ROUTE -> {
                PartnerInfoChipViewHolder(
                    binding,
                    onClick = onRouteClick
                )
            }
        }

        partnerInfoChipViewHolder.bind(data[position])

        // The view must be attached here, and destroyItem later removes this same view.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Two chips each take half the width and exactly fill the pager. Any other count gives each
     * chip 0.45, so three chips span 1.35 widths and the third must be scrolled into view.
     */
    override fun getPageWidth(position: Int) = if (data.size == 2) 0.5f else 0.45f

    /**
     * Replaces the list rather than appending to it, then asks the pager to recount its pages.
     */
    fun addData(chips: ArrayList<MapPartnerInfoChipType>) {
        data = chips
        notifyDataSetChanged()
    }
}
