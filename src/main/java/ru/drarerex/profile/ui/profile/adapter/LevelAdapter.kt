/*
 * ViewPager adapter that builds one page per game level from a list copied in by setData. Each
 * page is freshly inflated and bound through LevelViewHolder.
 */
package ru.drarerex.profile.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.profile.databinding.ItemProfileLevelPageBinding

class LevelAdapter(
    private val onActionClick: (GameLevel) -> Unit,
) : PagerAdapter() {

    private val data: MutableList<GameLevel> = mutableListOf()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Pages are not recycled; the returned root view doubles as the page key, checked in
     * isViewFromObject and removed in destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemProfileLevelPageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        LevelViewHolder(binding, onActionClick).bind(data[position])
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged in setData rebuild all pages instead
     * of keeping stale bindings.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` == view
    }

    fun setData(data: List<GameLevel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
