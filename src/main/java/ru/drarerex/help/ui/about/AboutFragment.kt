/*
 * Hosts a toolbar and a two-tab pager in which tab 0 shows the about page and tab 1 the rules
 * page. Each page is an AboutPageFragment created from a type string. The view binding exists only
 * between onCreateView and onDestroyView. The pager adapter and tab mediator are wired in
 * onViewCreated, once that binding is available.
 */
package ru.drarerex.help.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.help.R
import ru.drarerex.help.databinding.FragmentHelpAboutBinding
import ru.drarerex.help.ui.about.page.AboutPageFragment

class AboutFragment : Fragment() {

    companion object {
        fun newInstance(): AboutFragment = AboutFragment().apply { arguments = Bundle() }
    }

    private var _binding: FragmentHelpAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // stays alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.help_app_rules)
        binding.viewPager.adapter = PagesAdapter(this)
        // With only two pages, a limit of one keeps both pages created.
        binding.viewPager.offscreenPageLimit = 1
        // Tab titles must follow the same position order as createFragment: 0 is about, anything
        // else is rules.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.help_about_app else R.string.help_rules)
        }.attach()
    }

    private class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(i: Int): AboutPageFragment {
            // Any index other than 0 maps to the "oferta" type, matching the title chosen for that
            // tab.
            return AboutPageFragment.newInstance(if (i == 0) "about" else "oferta")
        }
    }
}
