/*
 * Shows a captcha image, collects the code the user types and hands both to CaptchaEnterPresenter,
 * which calls back into this fragment to show progress, errors, a retry snackbar, a new captcha or
 * the next screen. Every edit of the input is pushed to the presenter through the text watcher,
 * and the action button only asks the presenter to validate what it already holds. The view
 * binding exists only between onCreateView and onDestroyView. Navigation goes to the host activity
 * when it implements IAuthNavigation. newInstance writes the "captcha" and "password" argument
 * keys that the presenter's onExtras reads back.
 */
package com.miletra.gorod.ui.introduction.auth.captcha_enter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentCaptchaEnterBinding
import com.miletra.gorod.ui.introduction.auth.IAuthNavigation
import com.miletra.gorod.widgets.IDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher

class CaptchaEnterFragment : BaseFragment<ICaptchaEnterFragment>(), ICaptchaEnterFragment, IDialog {

    /**
     * Backing field for the view binding; the binding getter throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentCaptchaEnterBinding? = null
    private val binding
        get() = _binding!!

    private val presenter by inject<CaptchaEnterPresenter>()
    override var dialog: AlertDialog? = null
    /**
     * Set only when the host context implements IAuthNavigation; otherwise closeScreen and
     * showSmsCodeFragment do nothing because of the safe calls.
     */
    private var authNavigation: IAuthNavigation? = null
    /**
     * Kept so that hideRetrying can dismiss the snackbar that showRetrying opened.
     */
    private var retryingSnackbar: Snackbar? = null

    /**
     * Held in a field so that the same instance added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val captchaTextWatcher = SimpleTextWatcher {
        presenter.processCaptchaChanged(it)
    }

    override fun getMvpView(): ICaptchaEnterFragment = this

    override fun getMvpPresenter(): CaptchaEnterPresenter = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IAuthNavigation) {
            this.authNavigation = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCaptchaEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener {
            // Back finishes the whole host activity instead of popping this fragment.
            requireActivity().finish()
        }
        binding.actionTextView.setOnClickListener {
            presenter.validateCaptcha()
        }
        binding.captchaEditText.addTextChangedListener(captchaTextWatcher)
    }

    override fun onDestroyView() {
        // The watcher must be removed while the binding is still set, because the binding getter
        // throws once _binding is null.
        binding.captchaEditText.removeTextChangedListener(captchaTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun bindView(captcha: AuthorizationCaptcha?) {
        Glide.with(requireActivity())
            .load(captcha?.image)
            .into(binding.captchaImageView)
    }

    override fun updateCaptcha(captcha: AuthorizationCaptcha?) {
        // The current-time signature gives Glide a new cache key on each call, so a new captcha
        // served at the same image address is fetched again instead of the cached picture being
        // shown.
        Glide.with(requireActivity())
            .load(captcha?.image)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.captchaImageView)
        // Clearing the text also fires the watcher, which sets the presenter's captchaCode to the
        // empty string.
        binding.captchaEditText.setText("")
    }

    override fun closeScreen(token: String?, password: String?, errorMessage: String?) {
        authNavigation?.closeScreen(token, password, errorMessage)
    }

    override fun showError(message: String?) {
        AlertDialog.Builder(requireContext())
            .create()
            .apply {
                // A null message falls back to the generic connection error text.
                setMessage(message ?: getString(R.string.dialog_message_connection_error))
                // The OK button has an empty listener and only closes the dialog.
                setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_ok)) { _, _ -> }
            }
            .show()
    }

    override fun showRetrying(counter: Int) {
        // After onDestroyView there is no view, so nothing is shown.
        view?.let {
            // LENGTH_INDEFINITE keeps the snackbar up until hideRetrying or its cancel action. The
            // counter is put into the message text.
            retryingSnackbar = Snackbar.make(
                it,
                getString(R.string.toast_connection_error_retrying, counter), Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.button_cancel) {
                    // Cancel calls the same presenter hook as cancelling the progress dialog.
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
        // The lambda given to showProgressDialog calls presenter.clearDisposables, matching the
        // retry snackbar's cancel action.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }

    override fun showEmptyToast() {
        toast(getString(R.string.captcha_empty))
    }

    override fun showSmsCodeFragment(
        password: String?,
        smsDelay: Long?,
        brief: String?,
        resendDescription: String?
    ) {
        authNavigation?.openSms(password, smsDelay, brief, resendDescription)
    }

    companion object {
        /**
         * The keys written here must match the ones CaptchaEnterPresenter.onExtras reads.
         */
        fun newInstance(captcha: AuthorizationCaptcha?, password: String?, brief: String?, resendDescription: String?) =
            CaptchaEnterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("captcha", captcha)
                    putString("password", password)
                    putString("brief", brief)
                    putString("resend_description", resendDescription)
                }
            }
    }
}
