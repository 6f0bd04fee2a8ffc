/*
 * Supplies ViewPager2 with one ScreenSplashFragment per slide of the current IntroScreenData,
 * copying the intro-wide fields into each fragment's SlideInfo. Until setData is called the pager
 * shows no pages.
 */
package ru.drarerex.intro.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.drarerex.intro.ui.model.IntroScreenData
import ru.drarerex.intro.ui.model.SlideInfo
import ru.drarerex.intro.ui.screen.ScreenSplashFragment

class SlidesAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    private var data: IntroScreenData? = null

    override fun getItemCount(): Int = data?.slides?.size ?: 0

    override fun createFragment(position: Int): ScreenSplashFragment {
        val introId = data?.introId
        val ordCreative = data?.ordCreative
        val view = data?.view
        // A position beyond the slide list yields a SlideInfo with a null slide rather than
        // failing.
        val slide = data?.slides?.getOrNull(position)
        val shareText = data?.shareText

        return ScreenSplashFragment.newInstance(
            SlideInfo(
                introId = introId,
                ordCreative = ordCreative,
                view = view,
                slide = slide,
                shareText = shareText
            )
        )
    }

    fun setData(data: IntroScreenData?) {
        this.data = data
        // Forces a full refresh because the whole data set is replaced at once.
        notifyDataSetChanged()
    }
}
