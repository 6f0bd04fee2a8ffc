/*
 * Activity for the one-time-code login screen of a card: it reads the card number from its launch
 * intent, hands it to a Moxy presenter, forwards taps and typed code to that presenter, and draws
 * whatever state the presenter pushes back through the IOtpLoginActivity methods. The view binding
 * is created in onCreate and read nullably afterwards. A text watcher is attached in onResume and
 * removed in onPause, so typed code reaches the presenter only while the screen is resumed.
 * Success finishes with RESULT_OK; cancellation and session end finish without setting a result.
 */
package ru.drarerex.bank.ui.otp_login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankOtpLoginBinding
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatPhone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher
import java.util.concurrent.TimeUnit

class OtpLoginActivity : MvpAppCompatActivity(), IOtpLoginActivity {

    /**
     * The presenter instance comes from Koin, and the moxyPresenter delegate controls its
     * lifecycle.
     */
    private val presenter: OtpLoginPresenter by moxyPresenter { get<OtpLoginPresenter>() }

    private var binding : ActivityBankOtpLoginBinding? = null

    private var codeTextWatcher : TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingLocal = ActivityBankOtpLoginBinding.inflate(layoutInflater)
        binding = bindingLocal
        setContentView(bindingLocal.root)
        // A missing extra throws here and the activity fails to start, so launches must carry the
        // card number, as makeIntent provides.
        presenter.cardNumber = (intent.getStringExtra(CARD_NUMBER) ?: throw IllegalArgumentException("CardNumber argument required"))
        setSupportActionBarToActivity(bindingLocal.toolbar)
        bindingLocal.actionButton.setOnClickListener { presenter.processActionClick() }
        bindingLocal.smsTimerTextView.setOnClickListener { presenter.processSmsTimerClick() }
        bindingLocal.authenticationStateView.onRetryClick = { presenter.processRetryAuthenticationClick() }
        // Error views pass their action taps straight to presenter methods via function
        // references.
        bindingLocal.otpErrorView.setOnActionClick(presenter::processOtpErrorActionClick)
        bindingLocal.registrationUnfinishedErrorView.setOnActionClick(presenter::processRegistrationUnfinishedErrorActionClick)
        presenter.log()
    }

    override fun onPause() {
        super.onPause()
        // The watcher is rebuilt on each resume, so the old one is detached and dropped here to
        // avoid stacking duplicate listeners.
        binding?.inputEditText?.removeTextChangedListener(codeTextWatcher)
        codeTextWatcher = null
    }

    override fun onResume() {
        super.onResume()
        // The callback ignores its string argument and sends the edit text's whole current text;
        // binding!! relies on onCreate having set the binding.
        codeTextWatcher = SimpleSourceTextWatcher(
            { _: String, editText: TextInputEditText -> presenter.processCodeInput(editText.text.toString()) },
            binding!!.inputEditText,
        )
        binding?.inputEditText?.addTextChangedListener(codeTextWatcher)
    }

    override fun showActionAvailability(available: Boolean, showError: Boolean) {
        binding?.run {
            actionButton.isEnabled = available
            // The error text under the input appears only when showError is true; assigning null
            // clears it.
            inputLayout.error = if (showError) {
                getString(R.string.bank_otp_error)
            } else {
                null
            }
        }
    }

    override fun showActionProcessingState(state: LoadingState, showError: Boolean) {
        binding?.root?.hideKeyboard()
        binding?.actionStateView?.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        val noConnection = state == LoadingState.ERROR
        // The connection toast needs all three: an ERROR state, showError, and the presenter not
        // reporting a restore state for this view.
        if (noConnection && showError && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showAuthenticationState(state: LoadingState, passive: Boolean, showError: Boolean) {
        binding?.root?.hideKeyboard()
        binding?.authenticationStateView?.run {
            // A passive overlay is opaque white; an active one uses the translucent white color
            // resource.
            activeBackgroundColor = (
                if (passive) {
                    Color.WHITE
                } else {
                    ContextCompat.getColor(this@OtpLoginActivity, R.color.white_CCFFFFFF)
                }
            )
            // An ERROR state shows the view's error (with its retry handler) only when passive; an
            // active error falls back to NOT_LOADING and relies on the toast below instead.
            this.state = (
                when {
                    state == LoadingState.LOADING -> StateView.Companion.State.LOADING
                    state == LoadingState.ERROR && passive -> StateView.Companion.State.ERROR
                    else -> StateView.Companion.State.NOT_LOADING
                }
            )
        }
        val noConnection = state == LoadingState.ERROR && !passive
        if (noConnection && showError && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showCancelled() {
        finish()
    }

    override fun showDebugOtp(otp: String) {
        longToast(otp)
    }

    override fun showOtpErrorVisibility(visible: Boolean) {
        binding?.otpErrorView?.setActive(visible)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        binding?.subtitleTextView?.text = getString(R.string.bank_transfer_confirm_sms, phoneNumber.formatPhone(" "))
    }

    override fun showRegistrationUnfinishedVisibility(visible: Boolean) {
        binding?.registrationUnfinishedErrorView?.setActive(visible)
    }

    override fun showSessionEnd() {
        finish()
    }

    override fun showSmsTimer(elapsed: Long) {
        // While time remains the timer label is disabled, so taps reach processSmsTimerClick only
        // after the countdown ends.
        if (elapsed > 0) {
            // Example: elapsed 125000 ms gives 125000 / 60000 = 2 minutes and (125000 % 60000) /
            // 1000 = 5 seconds.
            val minutes = (elapsed / TimeUnit.MINUTES.toMillis(1)).toInt()
            val seconds = ((elapsed % TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)).toInt()
            binding?.smsTimerTextView?.run {
                text = getString(R.string.bank_sms_timer, minutes, seconds)
                setTextColor(ContextCompat.getColor(this@OtpLoginActivity, R.color.grey_a4b1c2))
                isEnabled = false
            }
        } else {
            // At zero or below, the label becomes underlined resend text spanning the whole string
            // and is clickable again.
            val string = SpannableString(getString(R.string.bank_sms_resend3))
            string.setSpan(UnderlineSpan(), 0, string.length, 0)
            binding?.smsTimerTextView?.run {
                setText(string)
                setTextColor(ContextCompat.getColor(this@OtpLoginActivity, R.color.grey_1d1d1b))
                isEnabled = true
            }
        }
    }

    override fun showSuccess() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        /**
         * Builds the only intent form onCreate accepts, with the card number under the private
         * CARD_NUMBER key.
         */
        fun makeIntent(context: Context, cardNumber: String) = Intent(
            context,
            OtpLoginActivity::class.java,
        ).putExtra(CARD_NUMBER, cardNumber)

        private const val CARD_NUMBER = "card_number"
    }
}
