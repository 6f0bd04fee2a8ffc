/*
 * Hosts Maxima subscreens in its child container and routes their navigation. Child screens call
 * onNavigationAction, which forwards to the view model. The view model answers with one-shot
 * events that are observed here. Each event either goes to the main navigation, pushes a child
 * fragment onto the inner back stack, or clears that stack and then pushes. Observers and the back
 * callback are bound to the view lifecycle in onViewCreated.
 */
package ru.drarerex.maxima.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.FragmentMaximaBinding
import ru.drarerex.maxima.ui.model.MaximaNavigationAction
import ru.drarerex.core_ui.ui.main.mainNavigation

class MaximaFragment : Fragment(), IMainSubscreen, IMaximaNavigation {

    companion object {

        /**
         * The arguments bundle is attached but left empty.
         */
        fun newInstance(): MaximaFragment {
            val fragment = MaximaFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: MaximaViewModel by viewModel()

    private var _binding: FragmentMaximaBinding? = null
    private val binding: FragmentMaximaBinding?
        get() = _binding

    // Pops the inner back stack first; only leaves the screen when a single entry remains
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            } else {
                // Detaching first keeps the re-dispatched press from landing back in this
                // callback; it is only added again when onViewCreated runs.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaximaBinding.inflate(inflater, container, false)
        // Right after inflate the binding is non-null, so the assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        // Afterwards binding returns null until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observers to viewLifecycleOwner drops them when the view is destroyed, so a
        // recreated view doesn't get duplicate deliveries.
        viewModel.makeNavigationAction.observe(viewLifecycleOwner, ::makeNavigationAction)
        viewModel.pushFragmentEvent.observe(viewLifecycleOwner, ::pushFragment)
        viewModel.openInfoAndClearBackstackEvent.observe(viewLifecycleOwner, ::openInfoAndClearBackstackEvent)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onNavigationAction(action: MaximaNavigationAction) {
        viewModel.processNavigationAction(action)
    }

    private fun makeNavigationAction(action: MainNavigationAction) {
        // With no main navigation host, the action is dropped silently.
        mainNavigation?.onNavigationAction(action)
    }

    private fun pushFragment(fragment: Fragment) {
        // Skip if a screen of the same class is already shown
        val findFragment = childFragmentManager.findFragmentById(R.id.containerLayout)
        // Only the class is compared, so pushing InfoFragment while an InfoFragment is shown does
        // nothing, even though it is a new instance.
        if (findFragment != null && findFragment.javaClass == fragment.javaClass) return

        // Each push adds an unnamed entry. After the first push the count is 1, so back leaves the
        // screen instead of emptying the container.
        childFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openInfoAndClearBackstackEvent(fragment: Fragment) {
        // The immediate, inclusive pop with no name removes every entry synchronously.
        // pushFragment's class check then sees the container after the pop, not the old Info
        // screen.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        pushFragment(fragment)
    }
}
