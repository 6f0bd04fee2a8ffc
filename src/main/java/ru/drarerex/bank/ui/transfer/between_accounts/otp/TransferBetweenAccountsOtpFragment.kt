/*
 * Shows the code-confirmation step of a transfer between accounts and passes every user action to
 * a Moxy presenter from Koin, which drives the screen back through the view methods below.
 * newInstance stores the transfer result in the arguments, and onCreate hands it to the presenter
 * before the view exists. The binding lives only between onCreateView and onDestroyView, so each
 * view method relies on Moxy calling it while a view is attached. The code input watcher is
 * rebuilt on each resume and reports the whole text on every change.
 */
package ru.drarerex.bank.ui.transfer.between_accounts.otp

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputEditText

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankTransferBetweenAccountsOtpBinding
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferBetweenAccountsNavigation
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.ui.transfer.between_accounts.ITransferBetweenAccountsNavigation
import ru.drarerex.bank.ui.transfer.between_accounts.ITransferBetweenAccountsSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class TransferBetweenAccountsOtpFragment : MvpAppCompatFragment(), ITransferBetweenAccountsOtpFragment,
    ITransferBetweenAccountsSubscreen {

    companion object {

        /**
         * The key "transfer_details" must match the one onCreate reads back.
         */
        fun newInstance(result: TransferExecuteResult): TransferBetweenAccountsOtpFragment = TransferBetweenAccountsOtpFragment()
            .apply {
                arguments = bundleOf(
                    "transfer_details" to result
                )
            }
    }

    private var _binding: FragmentBankTransferBetweenAccountsOtpBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var codeTextWatcher: TextWatcher? = null

    private val presenter: TransferBetweenAccountsOtpPresenter by moxyPresenter {
        get<TransferBetweenAccountsOtpPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the presenter receives the details
        // again each time. A missing bundle or a missing or wrongly typed value ends in
        // IllegalArgumentException.
        presenter.details = (
            arguments?.let {
                // The typed overload exists from API 33; older versions fall back to the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("transfer_details", TransferExecuteResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<TransferExecuteResult>("transfer_details")
                }
            } ?: throw IllegalArgumentException("Details argument required")
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBankTransferBetweenAccountsOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter's timer runs on: its ticks reach no view here (Moxy detached it at
        // onStop) and the latest is replayed to the next view; the presenter stops it at destroy.
        // The watcher is detached while the binding is still set, because the edit text is reached
        // through it.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Removing the old watcher first stops a second resume from stacking another one, which
        // would call processCodeInputChange twice per keystroke.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        codeTextWatcher = SimpleSourceTextWatcher(
            { _: String, editText: TextInputEditText -> presenter.processCodeInputChange(editText.text.toString()) },
            binding.inputEditText
        )
        binding.inputEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // The resend tap only has effect while bindTimer has left the text view enabled, which
        // happens once the countdown values are null.
        binding.smsTextView.setOnClickListener { presenter.processRetryClick() }
        binding.otpErrorView.setOnActionClick { presenter.processErrorActionClick() }
        binding.transferErrorView.setOnActionClick { presenter.processTransferErrorActionClick() }
        // The antifraud error action goes to the same handler as the code error view, not to the
        // transfer error handler.
        binding.transferAntifraudErrorView.setOnActionClick { presenter.processErrorActionClick() }
        binding.actionButton.setOnClickListener { presenter.processActionClick() }
        presenter.log()
    }

    /**
     * Non-null minutes and seconds mean the countdown is running and resend is disabled. Seconds
     * of 42 pick bank_sms_resend, while 5 picks bank_sms_resend2, so the choice depends on whether
     * seconds has one or two digits. If either value is null, the underlined, enabled resend text
     * is shown instead.
     */
    override fun bindTimer(minutes: Int?, seconds: Int?) {
        if (minutes != null && seconds != null) {
            binding.smsTextView.text = if (seconds >= 10) {
                getString(R.string.bank_sms_resend, minutes, seconds)
            } else {
                getString(R.string.bank_sms_resend2, minutes, seconds)
            }
            // Setting the flags to 0 clears every paint flag, not just the underline set in the
            // other branch.
            binding.smsTextView.paintFlags = 0
            binding.smsTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2))
            binding.smsTextView.isEnabled = false
        } else {
            binding.smsTextView.text = getString(R.string.bank_sms_resend3)
            binding.smsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.smsTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b))
            binding.smsTextView.isEnabled = true
        }
    }

    override fun enableActionButton(enable: Boolean) {
        binding.actionButton.isEnabled = enable
    }

    override fun hideErrorOtp() {
        binding.inputLayout.error = null
    }

    override fun hideKeyboard() {
        binding.root.hideKeyboard()
    }

    override fun makeNavigationAction(navigation: TransferBetweenAccountsNavigation) {
        getTransferBetweenAccountsNavigation(this)?.onMakeNavigationAction(navigation)
    }

    override fun showErrorOtp() {
        binding.inputLayout.error = getString(R.string.bank_otp_error)
    }

    override fun showExecuteState(state: LoadingState) {
        // Any state other than LOADING, including error states, shows NOT_LOADING.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showOtpData(data: Otp) {
        // Without a phone number the generic prompt is shown; otherwise the number is formatted
        // with a space argument and placed into the confirmation string.
        binding.subtitleTextView.text = data.phone?.let {
            getString(R.string.bank_transfer_confirm_sms, it.formatPhone(" "))
        } ?: getString(R.string.bank_enter_sms)
    }

    override fun showOtpErrorView() {
        // The keyboard is hidden before each error view becomes active; the transfer error views
        // below do the same.
        binding.root.hideKeyboard()
        binding.otpErrorView.setActive(true)
    }

    override fun showSessionEnd() {

    }

    override fun showTransferAntifraudError() {
        binding.root.hideKeyboard()
        binding.transferAntifraudErrorView.setActive(true)
    }

    override fun showTransferError() {
        binding.root.hideKeyboard()
        binding.transferErrorView.setActive(true)
    }
}
