/*
 * Pages a list of image urls for a ViewPager: each page is inflated, bound to its url through
 * LeClickCardImagesHolder and added to the pager's container, and the page's root view itself
 * serves as the page key.
 */
package ru.drarerex.le_click.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.le_click.databinding.ItemLeClickCardImageBinding

/** The restaurant card's gallery pages: one image per url, bound by [LeClickCardImagesHolder]. */
class LeClickCardImagesAdapter : PagerAdapter() {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
     * so a new url list replaces pages already shown.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemLeClickCardImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        LeClickCardImagesHolder(binding).bind(items[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
