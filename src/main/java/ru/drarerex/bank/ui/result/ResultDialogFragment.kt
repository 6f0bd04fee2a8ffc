/*
 * Shows a bottom-sheet dialog for a bank card operation's outcome and reports back to its parent
 * whether the user pressed the action button. `onCreate` reads the required dialog type and an
 * optional `ResultModal` from the arguments and hands both to `ResultPresenter`. The presenter
 * then asks the view to render the texts for that type. Every dismissal goes through the
 * overridden `onDismiss` to the presenter, which calls `showResult`. `showResult` publishes a
 * fragment result under "bank_result" and only then finishes the dismissal. The two `newInstance`
 * factories are the only place the argument keys "type" and "modal_data" are written.
 */
package ru.drarerex.bank.ui.result

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.DialogBankResultBinding
import ru.drarerex.bank.model.ResultDialogType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible

class ResultDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IResultDialogFragment {

    private val presenter by moxyPresenter { get<ResultPresenter>() }

    private var _binding: DialogBankResultBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window throws
     * a `NullPointerException`.
     */
    private val binding get() = _binding!!

    override fun exit() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is required: if the arguments are missing, or "type" is absent or not a
        // `ResultDialogType`, both branches yield null and creation fails with this exception. The
        // presenter must get the type here, before its view attaches and it calls `showInfo`.
        presenter.type = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("type", ResultDialogType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("type") as? ResultDialogType
            }
        } ?: throw IllegalArgumentException("Type argument required")
        // The modal is optional and stays null unless the fragment was built with the
        // `ResultModal` factory.
        presenter.modal = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("modal_data", ResultModal::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<ResultModal>("modal_data")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the destroyed view hierarchy is not kept reachable
        // through the binding.
        _binding = null
        super.onDestroyView()
    }

    // The actual dismiss happens in showResult, after the result has been delivered
    override fun onDismiss(dialog: DialogInterface) {
        // Handles every dismissal path, including swipe and back, so the parent always receives a
        // result. Without an action click the result carries `success = false`.
        presenter.processDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handling is registered on each new view, while the analytics open event is sent
        // from here on every view creation.
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        presenter.log()
    }

    /**
     * Each listed type sets the title, the subtitle and the action button's visibility. The button
     * label is set only where the button is shown. Any other type hits `else` and leaves the
     * layout's default texts and visibility.
     */
    override fun showInfo(type: ResultDialogType, modal: ResultModal?) {
        when (type) {
            ResultDialogType.BINDING_SUCCESS -> {
                binding.titleTextView.setText(R.string.bank_troika_bind_success_title)
                binding.subtitleTextView.setText(R.string.bank_troika_bind_success_subtitle)
                binding.actionButton.gone()
            }
            ResultDialogType.BOUND_BUT_NOT_ACTIVATED -> {
                binding.titleTextView.setText(R.string.bank_troika_bind_result_modal_title)
                binding.subtitleTextView.setText(R.string.bank_troika_bind_result_modal_subtitle)
                binding.actionButton.setText(R.string.bank_activate_card)
                binding.actionButton.visible()
            }
            ResultDialogType.INCORRECT_PIN -> {
                binding.titleTextView.setText(R.string.bank_incorrect_pin_title)
                binding.subtitleTextView.setText(R.string.bank_incorrect_pin_subtitle)
                binding.actionButton.setText(R.string.bank_bind_bank_card)
                binding.actionButton.visible()
            }
            ResultDialogType.ROOTED_DEVICE -> {
                binding.titleTextView.setText(R.string.bank_rooted_device_error_title)
                binding.subtitleTextView.setText(R.string.bank_rooted_device_error_subtitle)
                binding.actionButton.gone()
            }
            ResultDialogType.UNKNOWN_ERROR -> {
                binding.titleTextView.setText(R.string.unknown_error_title)
                binding.subtitleTextView.setText(R.string.unknown_error_subtitle)
                binding.actionButton.setText(R.string.button_retry)
                binding.actionButton.visible()
            }
            ResultDialogType.ACTIVATION_ERROR -> {
                binding.titleTextView.setText(R.string.bank_card_activation_error_title)
                binding.subtitleTextView.setText(R.string.bank_card_activation_error_subtitle)
                binding.actionButton.gone()
            }
            ResultDialogType.ACTIVATION_SUCCESS -> {
                binding.titleTextView.setText(R.string.bank_card_activation_success_title)
                binding.subtitleTextView.setText(R.string.bank_card_activation_success_subtitle)
                binding.actionButton.gone()
            }
            ResultDialogType.ACTIVATION_NOT_AVAILABLE -> {
                binding.titleTextView.setText(R.string.bank_troika_activation_not_available_title)
                binding.subtitleTextView.setText(R.string.bank_troika_activation_not_available_subtitle)
                binding.actionButton.setText(R.string.button_write)
                binding.actionButton.visible()
            }
            ResultDialogType.CUSTOM -> {
                // For `CUSTOM` the texts come from the server-provided modal; a null modal or
                // title gives an empty title, and the body is rendered as HTML.
                binding.titleTextView.setText(modal?.title ?: "")
                binding.subtitleTextView.setText(fromHtml(requireContext(), modal?.body))
                binding.actionButton.gone()
            }
            ResultDialogType.BLOCKED_CARD -> {
                binding.titleTextView.setText(R.string.bank_blocked_card_title)
                binding.subtitleTextView.setText(R.string.bank_blocked_card_subtitle)
                binding.actionButton.setText(R.string.button_write)
                binding.actionButton.visible()
            }
            ResultDialogType.REISSUE_CARD -> {
                binding.titleTextView.setText(R.string.bank_reissue_card_title)
                binding.subtitleTextView.setText(R.string.bank_reissue_card_subtitle)
                binding.actionButton.setText(R.string.button_write)
                binding.actionButton.visible()
            }
            else -> Unit
        }
    }

    override fun showResult(success: Boolean, type: ResultDialogType) {
        // The parent listens on "bank_result" and reads the Boolean "success" and the Serializable
        // "type" from this bundle.
        setFragmentResult(
            "bank_result",
            Bundle().apply {
                putBoolean("success", success)
                putSerializable("type", type)
            }
        )
        // Calls the `DialogFragment` implementation that the override skipped, so the fragment is
        // actually torn down only after the result is set. `requireDialog` throws if the dialog no
        // longer exists.
        super.onDismiss(requireDialog())
    }

    override fun showSessionEnd() {
        // Closes without going through the presenter, tolerating a call after the host's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(type: ResultDialogType): ResultDialogFragment {
            val dialog = ResultDialogFragment()
            val args = Bundle().apply {
                putSerializable("type", type)
            }
            dialog.arguments = args
            return dialog
        }

        /**
         * Forces the type to `CUSTOM`, the only branch of `showInfo` that reads the modal.
         */
        fun newInstance(modal: ResultModal): ResultDialogFragment {
            val dialog = ResultDialogFragment()
            val args = Bundle().apply {
                putSerializable("type", ResultDialogType.CUSTOM)
                putParcelable("modal_data", modal)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
