/*
 * Pager adapter that shows one inflated image page per URL and fills each page through
 * ImageHolder.
 */
package ru.drarerex.save_time.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import ru.drarerex.save_time.databinding.ItemSaveTimeCardImageBinding

class ImagesAdapter : PagerAdapter() {

    private val data: MutableList<String> = mutableListOf()

    /**
     * instantiateItem returns the page root view itself as the key, so the key and the view match
     * by equality.
     */
    override fun isViewFromObject(view: View, item: Any) = item == view

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemSaveTimeCardImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        ImageHolder(binding).bind(data[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
     * setData shows new URLs even at old positions.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun setData(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
