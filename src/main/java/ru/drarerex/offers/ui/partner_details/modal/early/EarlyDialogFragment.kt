/*
 * A bottom sheet with one action button: a tap asks the injected presenter to open tasks, and the
 * presenter answers through showFragment, which closes this sheet and pushes the given fragment
 * onto the main navigation. The view binding exists only between onCreateView and onDestroyView,
 * so any use of it must fall inside that window.
 */
package ru.drarerex.offers.ui.partner_details.modal.early

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.base.BaseBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.offers.databinding.DialogOffersEarlyBinding
import ru.drarerex.core_ui.ui.main.mainNavigation

class EarlyDialogFragment : BaseBottomSheetDialogFragment<IEarlyDialogFragment>(), IEarlyDialogFragment,
    IMainSubscreen {

    /**
     * The sheet opens fully expanded, not at a peek height.
     */
    override fun getStateMode() = BottomSheetBehavior.STATE_EXPANDED

    private var _binding: DialogOffersEarlyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding: DialogOffersEarlyBinding
        get() = _binding!!
    private val presenter: EarlyDialogPresenter by inject()

    override fun getMvpPresenter(): EarlyDialogPresenter {
        return presenter
    }

    override fun getMvpView(): EarlyDialogFragment {
        return this
    }

    override fun useDefaultStyle(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogOffersEarlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener {
            presenter.openTasks()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        _binding = null
        super.onDestroyView()
    }

    override fun showFragment(fragment: Fragment) {
        // The sheet is dismissed first; if mainNavigation is null, the sheet still closes but the
        // fragment is never shown.
        dismiss()
        mainNavigation?.onNavigationAction(
            MainNavigationAction.PushFragment(fragment)
        )
    }

    companion object {

        fun newInstance(): EarlyDialogFragment {

            return EarlyDialogFragment().apply {
                // Arguments are set to an empty bundle, so any later read of them does not start
                // from null.
                arguments = Bundle()
            }
        }
    }
}
