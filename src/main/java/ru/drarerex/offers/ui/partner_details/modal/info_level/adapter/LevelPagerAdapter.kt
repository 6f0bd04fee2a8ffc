/*
 * Supplies one ViewPager page per ConditionLevel, inflating a fresh view each time, binding it
 * through LevelPagerHolder and using the root view as the page key.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import ru.drarerex.offers.databinding.ItemOffersPartnerLevelBinding
import ru.drarerex.offers.model.ConditionLevel

class LevelPagerAdapter(
    private var conditionLevels: List<ConditionLevel>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return item == view
    }

    override fun getCount(): Int {
        return conditionLevels.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so setData redraws
     * current and previous level styling on pages already shown.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemOffersPartnerLevelBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        val holder = LevelPagerHolder(binding)

        // The last index lets the holder trim the outer connectors; with three levels it is 2.
        holder.bind(conditionLevels[position], position, (conditionLevels.size - 1))

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as View))
    }

    /**
     * Two levels split the width evenly; otherwise 0.43 per page shows two pages and part of a
     * third.
     */
    override fun getPageWidth(position: Int): Float {
        return if (conditionLevels.size == 2) {
            0.5f
        } else {
            0.43f
        }
    }

    fun setData(data: List<ConditionLevel>) {
        this.conditionLevels = data
        notifyDataSetChanged()
    }
}
