/*
 * Feeds a ViewPager with level pages, inflating and binding a new page for each position through
 * LevelPagerHolder and removing it on destroy. Each page also receives the last index, so the
 * holder can trim connectors at both ends.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.offers.databinding.ItemOffersPartnerLevelBinding
import ru.drarerex.offers.model.ConditionLevel

class LevelPagerAdapter : PagerAdapter() {

    var items: List<ConditionLevel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, `object`: Any) = `object` == view

    override fun getPageWidth(position: Int): Float {
        // count is items.size. Two levels take half the width each; otherwise 0.43 lets the next
        // page show at the edge.
        return if (count == 2) {
            0.5f
        } else {
            0.43f
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ItemOffersPartnerLevelBinding
            .inflate(LayoutInflater.from(container.context), container, false)
        LevelPagerHolder(itemBinding).bind(items[position], position, count - 1)
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
