/*
 * Hosts the FAQ section as a container that swaps child fragments inside faqPageContainer. Each
 * time its view is created, it empties the child back stack and installs a new CategoriesFragment
 * as the root screen. Children call replaceCustomFragmentAddBackstack to push further screens, and
 * the child back stack pops back to the list. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.miletra.gorod.ui.faq.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentFaqPageBinding
import com.miletra.gorod.ui.faq.faq.categories.CategoriesFragment
import ru.drarerex.core_ui.ui.base.BaseFragment

class FaqPageFragment : BaseFragment<IFaqPageFragment>(), IFaqPageFragment {

    private var _binding: FragmentFaqPageBinding? = null
    /**
     * Throws if read outside that window, for example after onDestroyView has nulled the backing
     * field.
     */
    private val binding: FragmentFaqPageBinding get() = _binding!!

    companion object {
        fun newInstance(): FaqPageFragment {
            val args = Bundle()
            val fragment = FaqPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getMvpView(): FaqPageFragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = CategoriesFragment.newInstance()

        val fm = childFragmentManager
        // Removes every back-stack entry, so a recreated view starts again at the categories list
        // rather than at a pushed screen.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fm.beginTransaction()
            .replace(
                R.id.faqPageContainer,
                fragment,
                fragment.javaClass.simpleName
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Unlike the root install, this records the replace on the back stack so that Back returns to
     * the previous child. The commit still goes through if state has already been saved.
     */
    fun replaceCustomFragmentAddBackstack(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.faqPageContainer,
                fragment,
                fragment.javaClass.simpleName
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commitAllowingStateLoss()
    }
}
