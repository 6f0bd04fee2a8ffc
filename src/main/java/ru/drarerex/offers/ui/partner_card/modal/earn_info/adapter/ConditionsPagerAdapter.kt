/*
 * Feeds a ViewPager with condition pages. Each page inflates a fresh binding, is filled by
 * ConditionsPagerHolder and is added to the container, then removed on destroy, with no view
 * reuse. Assigning items triggers a full refresh.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.offers.databinding.ItemOffersPartnerConditionsBinding
import ru.drarerex.offers.model.BonusWithConditions

class ConditionsPagerAdapter : PagerAdapter() {

    var items: List<BonusWithConditions> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = items.size

    override fun isViewFromObject(view: View, `object`: Any) = `object` == view

    override fun getPageWidth(position: Int): Float {
        // Two items split the width exactly in half. Any other count gives 0.45, so two pages fill
        // 90% of the width and a third shows at the edge.
        return if (items.size == 2) {
            0.5f
        } else {
            0.45f
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ItemOffersPartnerConditionsBinding
            .inflate(LayoutInflater.from(container.context), container, false)
        ConditionsPagerHolder(itemBinding).bind(items[position])
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
