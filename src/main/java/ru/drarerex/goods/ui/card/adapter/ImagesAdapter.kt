/*
 * Shows one page per image URL in a ViewPager. Each page inflates a new binding and uses
 * ImageHolder to load its image. The page's root view serves as its key.
 */
package ru.drarerex.goods.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.goods.databinding.ItemGoodsCardImageBinding

class ImagesAdapter : PagerAdapter() {

    private val data: MutableList<String> = mutableListOf()

    override fun getCount() = data.size

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * The object returned by instantiateItem is the page's root view, so a page matches only that
     * same view.
     */
    override fun isViewFromObject(view: View, item: Any) = item == view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is not attached during inflation; it is added to the container explicitly
        // below.
        val binding = ItemGoodsCardImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        val holder = ImageHolder(binding)
        holder.bind(data[position])
        container.addView(binding.root)
        return binding.root
    }

    /**
     * POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged, so
     * replaced URLs are reloaded.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    /**
     * Copies the list, so later changes to the caller's list do not affect the pages.
     */
    fun setData(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

}
