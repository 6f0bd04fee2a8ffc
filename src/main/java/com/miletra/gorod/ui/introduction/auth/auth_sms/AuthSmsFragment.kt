/*
 * Shows the SMS code step of sign-in. The injected presenter receives digits and backspaces from
 * the on-screen keyboard, as well as resend taps, and calls back into the view methods to update
 * the dots, the resend timer, progress, retries and errors. This step moves to the captcha step or
 * ends sign-in by delegating to the host activity, which onAttach captures through
 * IAuthNavigation. The view binding exists only between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.introduction.auth.auth_sms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentAuthSmsBinding
import com.miletra.gorod.ui.introduction.auth.IAuthNavigation
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseFragment

class AuthSmsFragment : BaseFragment<IAuthSmsFragment>(), IAuthSmsFragment, IDialog {

    companion object {
        fun newInstance(
            password: String?,
            smsDelay: Long?,
            brief: String?,
            resendDescription: String?
        ): AuthSmsFragment {
            return AuthSmsFragment().apply {
                arguments = Bundle().apply {
                    putString("password", password)
                    // When smsDelay is null, the key is left out entirely rather than holding 0.
                    smsDelay?.let { putLong("sms_delay", it) }
                    putString("brief", brief)
                    putString("resend_description", resendDescription)
                }
            }
        }
    }

    private val presenter: AuthSmsPresenter by inject()

    private var _binding: FragmentAuthSmsBinding? = null
    /**
     * This getter throws if used outside the view lifecycle, for example by a presenter callback
     * that arrives after onDestroyView.
     */
    private val binding: FragmentAuthSmsBinding get() = _binding!!

    /**
     * This stays null when the host does not implement IAuthNavigation, and then showCaptcha and
     * closeScreen do nothing.
     */
    private var authNavigation: IAuthNavigation? = null
    override var dialog: AlertDialog? = null
    private var retryingSnackbar: Snackbar? = null

    override fun getMvpView(): AuthSmsFragment = this

    override fun getMvpPresenter(): AuthSmsPresenter = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is IAuthNavigation) authNavigation = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.digitalKeyboardView.setOnInput(presenter::onInput)
        binding.digitalKeyboardView.setOnBackspace(presenter::onInputBackspace)

        // Back finishes the whole host activity, not just this step, and sets no result here.
        binding.backImageView.setOnClickListener { requireActivity().finish() }
        binding.retryTextView.setOnClickListener { presenter.resendSms() }
    }

    override fun onDestroyView() {
        // The binding is released before super, so the fragment no longer holds the destroyed view
        // hierarchy.
        _binding = null

        super.onDestroyView()
    }


    override fun showCaptcha(
        captcha: AuthorizationCaptcha?,
        password: String?,
        brief: String?,
        resendDescription: String?
    ) {
        authNavigation?.openCaptcha(password, captcha, brief, resendDescription)
    }

    /**
     * The elvis to Unit keeps this expression-bodied override returning Unit when authNavigation
     * is null.
     */
    override fun closeScreen(token: String?, password: String?, errorMessage: String?) =
        authNavigation?.closeScreen(token, password, errorMessage) ?: Unit

    // view methods

    override fun showData(brief: String, resendDescription: String) {
        binding.description.text = brief
        binding.retryTextView.text = resendDescription
    }

    override fun updateCode(code: String) {
        // Only the number of entered digits reaches the dot view; for example, the code "123"
        // calls check(3).
        binding.dotInputView.check(code.length)
    }

    override fun showError(message: String?) {
        // Any open progress dialog is dismissed first so that it does not sit over the error. A
        // null message falls back to the generic connection error text.
        hideProgress()

        AlertDialog.Builder(requireContext()).create().apply {
            val errorMessage = message ?: getString(R.string.dialog_message_connection_error)
            setMessage(errorMessage)
            setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
            show()
        }
    }

    override fun showRetrying(counter: Int) {
        // If the view is already gone, nothing is shown. The counter is formatted into the
        // retrying text, and the snackbar stays until hideRetrying dismisses it or the user taps
        // cancel.
        view?.let { view ->
            retryingSnackbar = Snackbar.make(
                view,
                getString(R.string.toast_connection_error_retrying, counter),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.button_cancel) {
                    presenter.clearDisposables()
                }
            }
            retryingSnackbar?.show()
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        val context = requireContext()
        // The lambda given to showProgressDialog clears the presenter's disposables, the same
        // action as the cancel button on the retry snackbar.
        showProgressDialog(context) { presenter.clearDisposables() }
    }

    override fun hideProgress() {
        // This dismisses whatever the dialog field holds. The field is not cleared, so a later
        // call dismisses the same dialog again.
        dialog?.dismiss()
    }

    override fun resetSmsResend(resendDescription: String?) {
        // Taps on the resend text work again. A null resendDescription shows the default
        // send-again string instead.
        binding.retryTextView.isClickable = true

        if (resendDescription != null) {
            binding.retryTextView.text =
                resendDescription

        } else {
            binding.retryTextView.text = getString(R.string.send_sms_again)
        }
    }

    override fun updateSmsResend(resendDescription: String?, min: Int, sec: Int) {
        // Taps are blocked while the timer text is shown. With a description, the text is the
        // description, a space, and then the custom timer string with min and sec (for example 0
        // and 45). Without one, the plain SMS timer string is used.
        binding.retryTextView.isClickable = false

        if (resendDescription != null) {
            binding.retryTextView.text = (resendDescription + " "
                    + getString(R.string.custom_timer_place_holder, min, sec))

        } else {
            binding.retryTextView.text =
                getString(R.string.sms_timer_place_holder, min, sec)
        }
    }
}
