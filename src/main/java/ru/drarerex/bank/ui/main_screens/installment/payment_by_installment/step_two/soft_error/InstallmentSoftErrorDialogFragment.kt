/*
 * Shows a bottom sheet for a recoverable installment error and passes the user's choice back to
 * the caller. newInstance stores the cancelable flag in the arguments, and onCreate hands it to
 * the Koin-provided presenter, which calls lockDialog on its first view attach. Each button click
 * goes to the presenter, which logs it and calls processResult with CLOSE or REPEAT. That type is
 * sent as a fragment result under installment_soft_error before the sheet closes.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.bank.databinding.DialogBankInstallmentSoftErrorBinding
import ru.drarerex.bank.model.InstallmentSoftErrorType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class InstallmentSoftErrorDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IInstallmentSoftErrorDialogFragment {

    companion object {
        /**
         * With false, back press and touches outside the sheet cannot cancel it, so the user has
         * to press one of the two buttons.
         */
        fun newInstance(cancelable: Boolean): InstallmentSoftErrorDialogFragment {
            val fragment = InstallmentSoftErrorDialogFragment()

            val args = Bundle()
            args.putBoolean("cancelable", cancelable)
            fragment.arguments = args

            return fragment
        }
    }

    private var _binding: DialogBankInstallmentSoftErrorBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter: InstallmentSoftErrorPresenter by moxyPresenter {
        getKoin().get()
    }

    override fun lockDialog(cancelable: Boolean) {
        isCancelable = cancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true only when there are no arguments at all, and has to be set before the
        // presenter's first view attach reads it.
        val cancelable = arguments?.getBoolean("cancelable") ?: true
        presenter.isCancelable = cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankInstallmentSoftErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.repeatButton.setOnClickListener { presenter.processRepeatClick() }
        binding.closeButton.setOnClickListener { presenter.processCloseClick() }

        presenter.log()
    }

    override fun processResult(type: InstallmentSoftErrorType) {
        // Listeners read the chosen type under installment_soft_error_type, and the result is set
        // before dismiss closes the sheet.
        setFragmentResult("installment_soft_error", bundleOf("installment_soft_error_type" to type))
        dismiss()
    }

    override fun showSessionEnd() {
        // Dismisses even after the state has been saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
    }

}
