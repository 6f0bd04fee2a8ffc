/*
 * Pager adapter over two parallel lists of fragments and page titles, where only the shown page is
 * resumed.
 */
package com.miletra.gorod.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.drarerex.core_ui.utils.replaceWith

class SimpleFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * titles must have at least as many entries as fragments, or getPageTitle throws;
     * notifyDataSetChanged makes the pager reread the count.
     */
    fun setData(fragments: List<Fragment>, titles: List<String>) {
        this.fragments.replaceWith(fragments)
        this.titles.replaceWith(titles)
        notifyDataSetChanged()
    }

}
