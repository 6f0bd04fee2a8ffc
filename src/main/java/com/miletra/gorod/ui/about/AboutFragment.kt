/*
 * Shows the about screen as a tabbed pager with two AboutPageFragment pages, keyed "about" and
 * "oferta". The tab titles come from a string-array resource and are matched to the pages by
 * position. The view binding lives only between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentAboutBinding
import com.miletra.gorod.ui.about.page.AboutPageFragment
import com.miletra.gorod.ui.common.SimpleFragmentPagerAdapter

import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity

class AboutFragment: BaseFragment<IAboutFragment>(), IAboutFragment {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Throws if accessed outside the view lifecycle, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: SimpleFragmentPagerAdapter

    companion object {
        fun newInstance() = AboutFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbarLayout.toolbar)
        binding.apply {
            toolbarLayout.titleTextView.setText(R.string.about_title)
            tabLayout.setupWithViewPager(viewPager)

            val fragments = listOf(
                AboutPageFragment.newInstance("about"),
                AboutPageFragment.newInstance("oferta")
            )

            // Titles pair with fragments by index, so the resource array must list them in the
            // same order as the fragments list.
            val titles = resources.getStringArray(R.array.about_tab_titles).toList()
            // The child fragment manager keeps the pages owned by this fragment rather than the
            // activity.
            adapter = SimpleFragmentPagerAdapter(childFragmentManager)
            adapter.setData(fragments, titles)
            viewPager.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun getMvpView(): AboutFragment {
        return this
    }

}
