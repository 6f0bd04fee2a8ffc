/*
 * Pager adapter holding two parallel lists, the pages and their tab titles, which are replaced
 * together through setData. Position i indexes both lists, so they must stay the same length. With
 * the resume-only-current behavior, only the page on screen reaches the resumed state.
 */
package ru.drarerex.raffles.ui.raffles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.drarerex.core_ui.utils.replaceWith

class PagesAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): String = titles[position]

    fun setData(fragments: List<Fragment>, titles: List<String>) {
        this.fragments.replaceWith(fragments)
        this.titles.replaceWith(titles)
        notifyDataSetChanged()
    }
}
