/*
 * Supplies ViewPager2 with one fragment per entry of the list given to setData. The fragment class
 * is chosen from the entry's type and, for training entries, its style. Null entries and unknown
 * types get a blank Fragment, which covers the padding slots at both ends of the list.
 */
package ru.drarerex.stories.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TrainingStyle
import ru.drarerex.stories.ui.poll.PollFragment
import ru.drarerex.stories.ui.training.TrainingType1Fragment
import ru.drarerex.stories.ui.training.TrainingType2Fragment
import ru.drarerex.stories.ui.training.TrainingType3Fragment
import ru.drarerex.stories.ui.youtube.YoutubeFragment

class StoriesAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var stories: List<HomeStory?>? = null

    override fun createFragment(position: Int): Fragment {
        // getOrNull returns null for a position outside the list, so that position falls to the
        // blank fragment.
        val slide = stories?.getOrNull(position)
        return when (slide?.type) {

            LinkType.POLL -> PollFragment.newInstance(slide.id)

            LinkType.VIDEO -> YoutubeFragment.newInstance(slide.id)

            LinkType.TRAINING -> {

                // A null style, such as after a failed lookup, falls to TrainingType3Fragment.
                when (slide.style) {
                    TrainingStyle.BG_IMAGE_GRADIENT_COLOR -> TrainingType1Fragment.newInstance(slide.id)
                    TrainingStyle.BG_IMAGE_PLAIN_COLOR -> TrainingType2Fragment.newInstance(slide.id)
                    else -> TrainingType3Fragment.newInstance(slide.id)
                }
            }

            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return stories?.size ?: 0
    }

    fun setData(stories: List<HomeStory?>) {
        // The copy keeps later changes to the caller's list out of the pager, and
        // notifyDataSetChanged rebinds every page.
        this.stories = stories.toList()
        notifyDataSetChanged()
    }

}
