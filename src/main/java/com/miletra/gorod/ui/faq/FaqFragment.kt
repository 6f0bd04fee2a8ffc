/*
 * Hosts the FAQ screen: a toolbar with the FAQ title, a tab strip and a view pager with three
 * pages (the question list, the ask-question form and the search page), supplied through a pager
 * adapter on the child fragment manager. The view binding exists only between onCreateView and
 * onDestroyView. The page-change listener is attached in onViewCreated and removed in
 * onDestroyView, and its only job is to hide the soft keyboard whenever another page is selected.
 */
package com.miletra.gorod.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqBinding
import com.miletra.gorod.ui.common.SimpleFragmentPagerAdapter
import com.miletra.gorod.ui.faq.ask_question.AskQuestionFragment
import com.miletra.gorod.ui.faq.faq.FaqPageFragment
import com.miletra.gorod.ui.faq.search.SearchQuestionFragment
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity

class FaqFragment : BaseFragment<IFaqFragment>(), IFaqFragment {

    override fun getMvpView() = this

    companion object {
        fun newInstance(): FaqFragment {
            // The arguments bundle is always empty; it exists only so the fragment has arguments
            // set.
            val args = Bundle()

            val fragment = FaqFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentFaqBinding? = null
    private var adapter: SimpleFragmentPagerAdapter? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // A keyboard opened for the form or search field would otherwise stay up on the newly
            // selected page.
            view?.hideKeyboard()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.toolbarLayout.toolbar

        setSupportActionBarToActivity(toolbar)

        binding.toolbarLayout.titleTextView.setText(R.string.faq_title)

        // The tabs are linked before the adapter is set; their titles come from the adapter
        // attached to the pager below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Pages and titles are matched by index, so both lists must keep the same order and
        // length.
        val fragments = listOf(
            FaqPageFragment.newInstance(),
            AskQuestionFragment.newInstance(),
            SearchQuestionFragment.newInstance()
        )

        val titles = listOf(
            getString(R.string.tab_item_question_and_answers),
            getString(R.string.tab_item_ask_a_question),
            getString(R.string.tab_item_search)
        )

        // Uses childFragmentManager so that this fragment owns the pages and they go away with it.
        adapter = SimpleFragmentPagerAdapter(childFragmentManager).also {
            it.setData(fragments, titles)
        }

        binding.viewPager.adapter = adapter
        // With three pages, a limit of 2 keeps every page alive from any position (on page 0,
        // pages 1 and 2 are retained), so typed form or search text survives tab switches.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(onPageChangeListener)
    }

    override fun onDestroyView() {
        // The listener must be removed while the binding is still set; after _binding is cleared,
        // binding would throw.
        binding.viewPager.removeOnPageChangeListener(onPageChangeListener)
        _binding = null
        super.onDestroyView()
    }
}
