/*
 * Runs the SMS code confirmation screen for a card-to-card transfer. onCreate passes the transfer
 * result from the fragment arguments to the presenter. The screen forwards code edits and clicks
 * to the presenter, and the presenter calls back through the view interface to update the screen.
 * The binding exists only between onCreateView and onDestroyView, so each view-updating method
 * must be called while a view is present. Navigation goes to whatever handler
 * getTransferCard2CardNavigation returns for this fragment.
 */
package ru.drarerex.bank.ui.transfer.card2card.otp

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferCard2cardOtpBinding
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferCard2CardNavigation
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.ui.transfer.card2card.ITransferCard2CardSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class TransferCard2CardOtpFragment : MvpAppCompatFragment(),
    ITransferCard2CardOtpFragment, ITransferCard2CardSubscreen {

    companion object {

        /**
         * Stores the result under "transfer_details", the same key onCreate reads back; a fragment
         * created without this argument fails in onCreate.
         */
        fun newInstance(result: TransferExecuteResult): TransferCard2CardOtpFragment {
            return TransferCard2CardOtpFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("transfer_details", result)
                arguments = bundle
            }
        }

    }

    private val presenter by moxyPresenter {
        get<TransferCard2CardOtpPresenter>()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBankTransferCard2cardOtpBinding? = null

    /**
     * Kept so the same instance can be removed on the next resume and at view destruction.
     */
    private var codeTextWatcher: TextWatcher? = null

    /**
     * Null in either argument means the countdown is over, and the label becomes an underlined,
     * dark, clickable resend link. Otherwise it shows a disabled grey countdown. The format string
     * depends on totalSeconds: 60 picks bank_sms_resend and 9 picks bank_sms_resend2.
     */
    override fun bindTimer(seconds: Int?, totalSeconds: Int?) {
        if (seconds == null || totalSeconds == null) {
            binding.smsTextView.text = getString(R.string.bank_sms_resend3)
            binding.smsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.smsTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            binding.smsTextView.isEnabled = true
        } else {
            binding.smsTextView.text = if (totalSeconds >= 10) {
                getString(R.string.bank_sms_resend, seconds, totalSeconds)
            } else {
                getString(R.string.bank_sms_resend2, seconds, totalSeconds)
            }
            // Clears the underline that the finished state sets.
            binding.smsTextView.paintFlags = 0
            binding.smsTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
            binding.smsTextView.isEnabled = false
        }
    }

    override fun enableActionButton(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun hideErrorOtp() {
        binding.inputLayout.error = null
    }

    override fun hideKeyboard() {
        binding.root.hideKeyboard()
    }

    override fun makeNavigationAction(navigation: TransferCard2CardNavigation) {
        // When no navigation handler is returned, the action is dropped without effect.
        getTransferCard2CardNavigation(this)?.onMakeNavigationAction(navigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any view exists so the presenter has the details when it first binds. Missing
        // arguments or a missing parcel throw IllegalArgumentException with the given message.
        presenter.details = (
            requireNotNull(
                arguments?.let {
                    // API 33 added the typed getParcelable; older devices need the deprecated
                    // untyped overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("transfer_details", TransferExecuteResult::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<TransferExecuteResult>("transfer_details")
                    }
                }
            ) { "Details argument required" }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankTransferCard2cardOtpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // The presenter's timer runs on: its ticks reach no view here (Moxy detached it at
        // onStop) and the latest is replayed to the next view; the presenter stops it at destroy.

        binding.inputEditText.removeTextChangedListener(codeTextWatcher)

        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Removing the old watcher first keeps repeated resumes from stacking listeners, each of
        // which would call the presenter on every edit.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        // Every change sends the whole current field text, not just the edit, to the presenter.
        codeTextWatcher = SimpleSourceTextWatcher<TextInputEditText>({ _, source ->
            presenter.processCodeInputChange(source.text.toString())
        }, binding.inputEditText)
        binding.inputEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.smsTextView.setOnClickListener {
            presenter.processRetryClick()
        }
        // Both error views share one presenter handler, so it must decide what the action means
        // for whichever error is showing.
        binding.otpErrorView.setOnActionClick {
            presenter.processErrorActionClick()
        }
        binding.transferErrorView.setOnActionClick {
            presenter.processErrorActionClick()
        }
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        presenter.log()
    }

    override fun showErrorOtp() {
        binding.inputLayout.error = getString(R.string.bank_otp_error)
    }

    override fun showExecuteState(state: LoadingState) {
        // Only LOADING shows the progress state; every other value, including failures, maps to
        // NOT_LOADING.
        binding.actionStateView.state = when (state) {
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            else -> StateView.Companion.State.NOT_LOADING
        }
    }

    override fun showOtpData(otp: Otp) {
        // Without a phone, the generic prompt is shown; otherwise the number is formatted with
        // spaces as separators.
        binding.subtitleTextView.text = if (otp.phone == null) {
            getString(R.string.bank_enter_sms)
        } else {
            getString(R.string.bank_transfer_confirm_sms, otp.phone.formatPhone(" "))
        }
    }

    override fun showOtpErrorView() {
        // The keyboard is hidden first so it does not cover the error view.
        binding.root.hideKeyboard()
        binding.otpErrorView.setActive(true)
    }

    override fun showSessionEnd() {}

    override fun showTransferError() {
        binding.root.hideKeyboard()
        binding.transferErrorView.setActive(true)
    }

}
