/*
 * Runs the SMS-code confirmation step of a phone-number transfer as a Moxy view. newInstance packs
 * the transfer result and a boolean flag into arguments, and onCreate copies them into the
 * presenter's fields. Code edits, the resend link, both error views' actions and the action button
 * are forwarded to the presenter. The presenter drives the screen back through the view methods:
 * subtitle, resend timer, code error, button state, loading state, error views and navigation. The
 * code watcher is reattached on each resume and removed in onDestroyView.
 */
package ru.drarerex.bank.ui.transfer.with_phone.otp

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
import ru.drarerex.bank.databinding.FragmentBankTransferWithPhoneOtpBinding
import ru.drarerex.bank.model.Otp
import ru.drarerex.bank.model.TransferExecuteResult
import ru.drarerex.bank.model.TransferWithPhoneNavigation
import ru.drarerex.bank.ui.transfer.with_phone.ITransferWithPhoneSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class TransferWithPhoneOtpFragment :
    MvpAppCompatFragment(),
    ITransferWithPhoneOtpFragment,
    ITransferWithPhoneSubscreen {

    companion object {

        /**
         * The argument keys written here must match the ones read back in onCreate.
         */
        fun newInstance(details: TransferExecuteResult, rb: Boolean) = TransferWithPhoneOtpFragment().apply {
            arguments = Bundle().apply {
                putParcelable("transfer_details", details)
                putBoolean("bank", rb)
            }
        }

    }

    private var _binding: FragmentBankTransferWithPhoneOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<TransferWithPhoneOtpPresenter>() }

    private var codeTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelable overload, older versions the deprecated
        // one; without arguments, details becomes null.
        presenter.details = (arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("transfer_details", TransferExecuteResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TransferExecuteResult>("transfer_details")
            }
        })
        // Null when there are no arguments; false when arguments exist but lack the key.
        presenter.isRb = (arguments?.getBoolean("bank"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankTransferWithPhoneOtpBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter's timer runs on: its ticks reach no view here (Moxy detached it at
        // onStop) and the latest is replayed to the next view; the presenter stops it at destroy.
        // Detach the watcher while the view still exists; after this point binding throws.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // onResume can run several times for one view, so the previous watcher is removed first,
        // leaving exactly one attached and each edit reported once.
        binding.inputEditText.removeTextChangedListener(codeTextWatcher)
        // The callback ignores its string argument and sends the field's full current text to the
        // presenter.
        codeTextWatcher = SimpleSourceTextWatcher({ _: String, editText: TextInputEditText ->
            presenter.processCodeInputChange(editText.text.toString())
        }, binding.inputEditText)
        binding.inputEditText.addTextChangedListener(codeTextWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar)

        binding.smsTextView.setOnClickListener {
            presenter.processRetryClick()
        }
        binding.otpErrorView.setOnActionClick(presenter::processErrorActionClick)
        binding.transferErrorView.setOnActionClick(presenter::processTransferErrorActionClick)
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showOtpData(otp: Otp) {
        // Without a phone a generic prompt is shown; otherwise the phone, formatted with spaces,
        // fills the confirmation string.
        binding.subtitleTextView.text = if (otp.phone == null) {
            getString(R.string.bank_enter_sms)
        } else {
            getString(R.string.bank_transfer_confirm_sms, otp.phone.formatPhone(" "))
        }
    }

    /**
     * Null seconds or attempts mean the countdown is over: the link becomes underlined, dark and
     * clickable. Otherwise it is grey, plain and disabled, and attempts pick the string: 12 uses
     * bank_sms_resend, 3 uses bank_sms_resend2.
     */
    override fun bindTimer(seconds: Int?, attempts: Int?) {
        if (seconds == null || attempts == null) {
            binding.smsTextView.text = getString(R.string.bank_sms_resend3)
            binding.smsTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_1d1d1b)
            )
            binding.smsTextView.isEnabled = true
        } else {
            binding.smsTextView.text = if (attempts >= 10) {
                getString(R.string.bank_sms_resend, seconds, attempts)
            } else {
                getString(R.string.bank_sms_resend2, seconds, attempts)
            }
            // Setting 0 clears the underline together with any other paint flags.
            binding.smsTextView.paintFlags = 0
            binding.smsTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_a4b1c2)
            )
            binding.smsTextView.isEnabled = false
        }
    }

    override fun showOtpErrorView() {
        binding.root.hideKeyboard()
        binding.otpErrorView.setActive(true)
    }

    override fun showErrorOtp() {
        binding.inputLayout.error = getString(R.string.bank_otp_error)
    }

    override fun hideErrorOtp() {
        binding.inputLayout.error = null
    }

    override fun enableActionButton(value: Boolean) {
        binding.actionButton.isEnabled = value
    }

    /**
     * Only LOADING shows the spinner; ERROR and every other state show it idle.
     */
    override fun showActionLoadingState(state: LoadingState, message: String?) {
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )

        // Toasts are skipped while Moxy replays saved commands to a reattached view, so an old
        // error is not toasted again; a null message falls back to the generic connection-error
        // text.
        if (state == LoadingState.ERROR && message != null && !presenter.isInRestoreState(this)) {
            toast(message)
        }

        if (state == LoadingState.ERROR && message == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showTransferError() {
        binding.root.hideKeyboard()
        binding.transferErrorView.setActive(true)
    }

    override fun showSessionEnd() {

    }

    override fun hideKeyboard() {
        binding.root.hideKeyboard()
    }

    override fun makeNavigationAction(action: TransferWithPhoneNavigation) {
        // If no navigation handler is found, the action is dropped silently.
        getTransferWithPhoneNavigation(this)?.onNavigationAction(action)
    }

}
