/*
 * Shows a Troika binding result modal as a bottom sheet and returns the user's choice through the
 * fragment result API. newInstance stores the modal in the arguments, and onCreate reads it back
 * into the presenter. On first attach the presenter calls showInfo, which fills in the title, the
 * HTML body and one button per action. A click passes the button's index to the presenter, which
 * answers with showSuccess. The fragment then publishes a "troika_confirmation_result" bundle and
 * dismisses itself.
 */
package ru.drarerex.troika_confirmation.ui.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.TroikaBindingResultModal
import ru.drarerex.core.model.network.TroikaBindingResultModalButton
import ru.drarerex.core.model.network.TroikaBindingResultModalButtonLink
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.troika_confirmation.R
import ru.drarerex.troika_confirmation.databinding.DialogTroikaConfirmationResultBinding
import ru.drarerex.troika_confirmation.databinding.ItemTroikaConfiramtionActionSecondaryBinding
import ru.drarerex.troika_confirmation.databinding.ItemTroikaConfirmationActionPrimaryBinding

class ResultDialogFragment : BaseMvpBottomSheetDialogFragment(), IResultDialogFragment {

    private var _binding: DialogTroikaConfirmationResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {

        fun newInstance(modal: TroikaBindingResultModal): ResultDialogFragment {
            return ResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("modal_data", modal)
                }
            }
        }

    }

    /**
     * The presenter instance is obtained from Koin inside the Moxy presenter delegate.
     */
    private val presenter by moxyPresenter { get<ResultPresenter>() }

    /**
     * Inflates the primary style only when primary is exactly true; false or null gives the
     * secondary style. The captured index lets the presenter find the action in modal.buttons.
     */
    private fun addBoundActionView(container: ViewGroup, index: Int, action: TroikaBindingResultModalButton) {
        if (action.primary == true) {
            ItemTroikaConfirmationActionPrimaryBinding.inflate(layoutInflater, container, false).apply {
                this.root.text = action.label
                this.root.setOnClickListener {
                    presenter.processActionClick(index)
                }
                container.addView(this.root)
            }
        } else {
            ItemTroikaConfiramtionActionSecondaryBinding.inflate(layoutInflater, container, false).apply {
                this.root.text = action.label
                this.root.setOnClickListener {
                    presenter.processActionClick(index)
                }
                container.addView(this.root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw, while a null modal inside present arguments is simply skipped.
        arguments?.let { arguments ->
            val modal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("modal_data", TroikaBindingResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("modal_data")
            }

            // The presenter reads modal in onFirstViewAttach, log and processActionClick, so it
            // has to be assigned before any of them runs.
            modal?.let { presenter.modal = it }
        } ?: throw IllegalArgumentException("Modal argument required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTroikaConfirmationResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy while the fragment instance itself
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the modal-open analytics event every time the view is created, including after
        // recreation.
        presenter.log()
    }

    override fun showError(errorMessage: String?) {
        // A null message falls back to the generic connection error string.
        toast(errorMessage ?: getString(R.string.toast_connection_error))
    }

    override fun showInfo(modal: TroikaBindingResultModal) {
        binding.titleTextView.text = modal.title
        binding.subtitleTextView.text = fromHtml(requireContext(), modal.body)

        // With null or empty buttons the actions area is hidden and the rebuild is skipped.
        if (modal.buttons.isNullOrEmpty()) {
            binding.actionsLayout.gone()

            return
        } else {
            binding.actionsLayout.visible()
        }

        // showInfo can run again on a reattached view, so old buttons are cleared first to avoid
        // duplicates.
        binding.actionsLayout.removeAllViews()

        modal.buttons?.forEachIndexed { index, action ->
            addBoundActionView(binding.actionsLayout, index, action)
        }
    }

    override fun showSuccess(link: TroikaBindingResultModalButtonLink?, strategy: String?) {
        val result = Bundle().apply {
            putParcelable("link", link)
            putString("strategy", strategy)
        }

        // The caller's listener must use this request key and read the "link" and "strategy"
        // bundle keys.
        setFragmentResult("troika_confirmation_result", result)

        // Allowing state loss keeps the dismiss from throwing when the fragment's state has
        // already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * This overload uses the same request key, so a listener tells the two result shapes apart by
     * which bundle keys are present.
     */
    override fun showSuccess(modal: TroikaBindingResultModal) {
        val result = Bundle().apply {
            putParcelable("modal_data", modal)
        }

        setFragmentResult("troika_confirmation_result", result)

        dismissAllowingStateLoss()
    }

}
