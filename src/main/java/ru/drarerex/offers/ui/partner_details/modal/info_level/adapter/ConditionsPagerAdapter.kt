/*
 * Supplies one ViewPager page per BonusWithConditions: each page is inflated fresh, bound by
 * ConditionsPagerHolder and added to the container, and its root view serves as the page key that
 * isViewFromObject and destroyItem use.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import ru.drarerex.offers.databinding.ItemOffersPartnerConditionsBinding
import ru.drarerex.offers.model.BonusWithConditions

class ConditionsPagerAdapter(
    private var conditions: List<BonusWithConditions>
) :
    PagerAdapter() {
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return item == view
    }

    override fun getCount(): Int {
        return conditions.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemOffersPartnerConditionsBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val holder = ConditionsPagerHolder(binding)

        holder.bind(conditions[position])

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as View))
    }

    /**
     * With two items each takes half the width so both fill the pager; otherwise 0.45 per page
     * leaves room for two pages plus part of a third.
     */
    override fun getPageWidth(position: Int): Float {
        return if (conditions.size == 2) {
            0.5f
        } else {
            0.45f
        }
    }

    /**
     * Without a getItemPosition override, PagerAdapter's default keeps pages already built, so
     * they keep their old binding.
     */
    fun setData(data: List<BonusWithConditions>) {
        this.conditions = data
        notifyDataSetChanged()
    }
}
