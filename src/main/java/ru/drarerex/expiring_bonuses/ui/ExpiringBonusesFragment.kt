/*
 * Hosts the expiring-bonuses flow as a container that stacks child fragments in containerLayout.
 * Children report navigation through onNavigationAction, which forwards it to the view model. The
 * view model's one-shot events come back here as a child push, a child dialog, or an action passed
 * to the main navigation. Back presses pop the child stack until one entry remains, then hand
 * control to the activity.
 */
package ru.drarerex.expiring_bonuses.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.expiring_bonuses.R
import ru.drarerex.expiring_bonuses.databinding.FragmentExpiringBonusesBinding
import ru.drarerex.expiring_bonuses.model.ExpiringBonusesNavigationAction
import ru.drarerex.core_ui.ui.main.mainNavigation

class ExpiringBonusesFragment : Fragment(), IMainSubscreen, IExpiringBonusesNavigation {

    companion object {

        fun newInstance(): ExpiringBonusesFragment {
            return ExpiringBonusesFragment()
        }

    }

    private var _binding: FragmentExpiringBonusesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<ExpiringBonusesViewModel>()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // The first pushed child also sits on the back stack, so with one entry left back
            // leaves this screen instead of showing an empty container.
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            } else {
                // Removing the callback first stops it from catching the re-dispatched press, so
                // the dispatcher falls through to the next handler.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

    }

    override fun isBottomNavigationHidden(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentExpiringBonusesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Observers are bound to the view lifecycle, so they detach in onDestroyView and
            // re-attach when the view is recreated.
            makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
            pushFragmentEvent.observe(viewLifecycleOwner, ::pushFragment)
            openDialog.observe(viewLifecycleOwner, ::openDialog)
        }

        // Bound to the view lifecycle, so the callback is unregistered automatically when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onStackCleared(cleared: Boolean) {
        super<IMainSubscreen>.onStackCleared(cleared)
    }

    override fun onNavigationAction(action: ExpiringBonusesNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
    }

    private fun pushFragment(fragment: Fragment) {
        val topFragment = childFragmentManager.findFragmentById(R.id.containerLayout)
        // A push is ignored when the visible child has the same class, e.g. a second
        // ManagementFragment over one; each accepted push adds one back stack entry.
        if (topFragment == null || topFragment.javaClass != fragment.javaClass) {
            childFragmentManager.beginTransaction()
                .replace(R.id.containerLayout, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun openDialog(dialogFragment: DialogFragment) {
        showChildDialogFragment(dialogFragment)
    }

}
