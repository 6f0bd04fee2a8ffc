/*
 * Feeds a ViewPager one page per game level. Each page is inflated fresh when the pager asks for
 * it and is bound once by a throwaway `LevelViewHolder`. Calling `setData` swaps the list, and
 * because `getItemPosition` always answers `POSITION_NONE`, the pager rebuilds every page from the
 * new data.
 */
package com.miletra.gorod.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.miletra.gorod.databinding.ItemProfileLevelPageBinding
import ru.drarerex.core.model.network.GameLevel

class LevelAdapter(
    private val onActionClick: (GameLevel) -> Unit
) :
    PagerAdapter() {

    private val data = mutableListOf<GameLevel>()

    /**
     * `instantiateItem` returns the page's root view as its key, so this identity check matches a
     * view with its own key.
     */
    override fun isViewFromObject(view: View, item: Any) = item == view

    override fun getCount() = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemProfileLevelPageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        // The holder is not kept anywhere. Only the click listeners it sets hold on to it.
        LevelViewHolder(binding, onActionClick).bind(data[position])

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    fun setData(data: List<GameLevel>) {
        this.data.clear()
        this.data.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager treat every existing page as stale after `notifyDataSetChanged`, so all
        // pages are destroyed and re-instantiated with current data.
        return POSITION_NONE
    }
}
