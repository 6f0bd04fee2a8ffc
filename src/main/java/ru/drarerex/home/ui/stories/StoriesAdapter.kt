/*
 * Supplies one ViewPager page per training slide. Each page is inflated when the pager asks for
 * it, bound through StoryViewHolder, and removed when the pager discards it. A page's root view is
 * the key object the pager tracks. Clicks from a page look the slide up again by position before
 * reaching onClick.
 */
package ru.drarerex.home.ui.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.drarerex.core.model.network.TrainingSlide
import ru.drarerex.home.databinding.ItemHomeStoryPageBinding

class StoriesAdapter(
    private val data: List<TrainingSlide>,
    private val onClick: (position: Int, slide: TrainingSlide) -> Unit,
) : PagerAdapter() {

    override fun getCount() = data.size

    /**
     * Pages are keyed by their root view, which is the value instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any) = `object` == view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemHomeStoryPageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        // getOrNull drops a click whose position falls outside data instead of throwing.
        StoryViewHolder(
            binding,
            position,
            onClick = { position ->
                data.getOrNull(position)?.let { onClick(position, it) }
            }
        ).bind(data[position])

        // PagerAdapter expects the page to be attached here. isViewFromObject then matches it
        // against the returned root.
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
