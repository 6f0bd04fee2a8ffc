/*
 * Hosts the management screen: it inflates a layout with a child container and observes three
 * one-shot events from ManagementViewModel. It turns them into child-fragment swaps, main-level
 * navigation and a fragment result. Child subscreens reach it through IManagementNavigation, and
 * their actions go straight to the view model, which decides the outcome. The view model's initial
 * settings screen arrives by the same pushFragmentEvent path as any later push.
 */
package ru.drarerex.subsription.ui.managment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.subscription.R
import ru.drarerex.subscription.databinding.FragmentSubscriptionManagementBinding
import ru.drarerex.subsription.model.ManagementNavigationAction
import ru.drarerex.core_ui.ui.main.mainNavigation

class ManagementFragment : Fragment(), IMainSubscreen, IManagementNavigation {

    private val viewModel: ManagementViewModel by viewModel()

    private var _binding: FragmentSubscriptionManagementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscriptionManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference stops the binding from holding a destroyed view while the
        // fragment instance itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        viewModel.makeNavigationAction.observe(viewLifecycleOwner) {
            makeNavigationAction(it)
        }
        viewModel.pushFragmentEvent.observe(viewLifecycleOwner) {
            pushFragment(it)
        }
        viewModel.closeResult.observe(viewLifecycleOwner) {
            closeResult()
        }
    }

    private fun closeResult() {
        // Posts an empty bundle under the key "management" so a listener on that key learns the
        // screen closed; the back navigation is requested separately as PerformBack.
        setFragmentResult(
            "management",
            bundleOf()
        )
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    private fun pushFragment(fragment: Fragment) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.containerLayout)
        // Skips the replace when the container already shows a fragment of the same class, so the
        // existing instance and its state are kept instead of being swapped for a fresh copy.
        if (currentFragment != null && currentFragment::class.java == fragment::class.java) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .commit()
    }

    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onNavigationAction(action: ManagementNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    override fun onStackCleared(cleared: Boolean) {
        super<IMainSubscreen>.onStackCleared(cleared)
    }

    companion object {

        fun newInstance(): ManagementFragment {
            val args = Bundle()
            val fragment = ManagementFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
