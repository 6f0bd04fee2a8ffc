/*
 * A bottom sheet dialog that shows an installment error whose title and subtitle depend on an
 * error code, and reports back when the user taps its action button. The code goes from
 * newInstance into the arguments, from there into the presenter in onCreate, and the presenter
 * passes it to bindView when it first attaches the view. A tap on the button goes to the
 * presenter, which logs it and calls processResult; that posts an empty fragment result under
 * "installment_hard_error" and closes the dialog.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.DialogBankInstallmentHardErrorBinding
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment

class InstallmentHardErrorDialogFragment :
    BaseMvpBottomSheetDialogFragment(),
    IInstallmentHardErrorDialogFragment {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the view can be
     * released while the fragment lives on.
     */
    private var _binding: DialogBankInstallmentHardErrorBinding? = null
    /**
     * Throws if read while no view exists, so bindView and the click listener must only run while
     * the view is alive.
     */
    private val binding: DialogBankInstallmentHardErrorBinding
        get() = _binding!!

    private val presenter by moxyPresenter { get<InstallmentHardErrorPresenter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, including a null passed to newInstance, becomes the default, which
        // bindView shows with the generic texts.
        presenter.errorCode = (arguments?.getString(KEY_ERROR_CODE) ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogBankInstallmentHardErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        // Runs each time the view is created, so an open event is logged again whenever the view
        // is rebuilt.
        presenter.log()
    }

    override fun bindView(errorCode: String) {
        // Only these three exact codes get their own texts; any other value falls to the else
        // branch.
        when (errorCode) {
            "INSL.01002" -> {
                binding.titleTextView.text =
                    getString(R.string.bank_installment_hard_error_title_insl_01002)
                binding.subtitleTextView.text =
                    getString(R.string.bank_installment_hard_error_subtitle_insl_01002)
            }
            "INSL.01015" -> {
                binding.titleTextView.text =
                    getString(R.string.bank_installment_hard_error_title_insl_01015)
                binding.subtitleTextView.text =
                    getString(R.string.bank_installment_hard_error_subtitle_insl_01015)
            }
            "INSL.01019" -> {
                binding.titleTextView.text =
                    getString(R.string.bank_installment_hard_error_title_insl_01019)
                binding.subtitleTextView.text =
                    getString(R.string.bank_installment_hard_error_subtitle_insl_01019)
            }
            else -> {
                binding.titleTextView.text =
                    getString(R.string.bank_installment_hard_error_title)
                binding.subtitleTextView.text =
                    getString(R.string.bank_installment_hard_error_subtitle)
            }
        }
    }

    override fun processResult() {
        // The bundle is empty, so a listener can only react to the key itself.
        setFragmentResult(
            "installment_hard_error",
            bundleOf()
        )
        dismiss()
    }

    override fun showSessionEnd() {
        // Allows closing even after the state has been saved, when a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_ERROR_CODE = "error_code"

        /**
         * A null code is stored as is and read back as the default in onCreate.
         */
        fun newInstance(errorCode: String?): InstallmentHardErrorDialogFragment {
            val fragment = InstallmentHardErrorDialogFragment()

            val args = Bundle()
            args.putString(KEY_ERROR_CODE, errorCode)
            fragment.arguments = args

            return fragment
        }
    }
}
