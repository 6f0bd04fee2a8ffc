/*
 * Bottom sheet that lets the user pick one of two support chats. A click on either layout goes to
 * the presenter, which logs it and asks this view to navigate. The fragment then passes that
 * action to the main navigation and closes itself. The binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.drarerex.other.ui.support_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.other.databinding.DialogOtherSupportChooserBinding

class SupportChooserDialogFragment() :
    BaseMvpBottomSheetDialogFragment(),
    ISupportChooserDialogFragment,
    IMainSubscreen {

    companion object {
        fun newInstance() = SupportChooserDialogFragment()
    }

    private var _binding: DialogOtherSupportChooserBinding? = null
    /**
     * Throws if read outside that window, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The presenter is taken from the Koin container, and Moxy keeps it across configuration
     * changes.
     */
    private val presenter: SupportChooserPresenter by moxyPresenter {
        get<SupportChooserPresenter>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogOtherSupportChooserBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            livetexLayout.setOnClickListener {
                presenter.processLivetexClick()
            }

            bankLayout.setOnClickListener {
                presenter.processBankClick()
            }

            // Runs on every view creation, so a recreated view logs the open event again.
            presenter.log()
        }
    }

    override fun makeNavigationAction(action: MainNavigationAction) {
        mainNavigation?.onNavigationAction(action)
        // If mainNavigation is null, the action is dropped but the sheet still closes. State loss
        // is allowed so that dismissing works after the state is saved.
        dismissAllowingStateLoss()
    }

}
