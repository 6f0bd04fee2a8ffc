/*
 * Runs the SMS code entry screen of the introduction flow. It passes keypad input, back taps and
 * resend taps to an injected ConfirmSmsPresenter, and the presenter calls back through the
 * IConfirmSmsFragment methods to redraw the title, code dots, resend timer, progress and errors.
 * The view binding exists only between onCreateView and onDestroyView, so every callback that
 * reaches binding2 must arrive inside that window. onResume and onPause tell the presenter about
 * the lifecycle, and newInstance stores the screen's inputs in the arguments Bundle under fixed
 * string keys.
 */
package com.miletra.gorod.ui.introduction.confirm_sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentConfirmSmsBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core_ui.ui.base.BaseFragment

class ConfirmSmsFragment : BaseFragment<IConfirmSmsFragment>(), IConfirmSmsFragment,
    IIntroductionSubscreen, IDialog {

    private val presenter by inject<ConfirmSmsPresenter>()

    private var binding: FragmentConfirmSmsBinding? = null
    /**
     * Throws if read while binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding2: FragmentConfirmSmsBinding
        get() = binding!!


    /**
     * Kept so that hideRetrying can dismiss the indefinite snackbar created by showRetrying.
     */
    private var retryingSnackbar: Snackbar? = null
    /**
     * hideProgress dismisses whatever dialog is stored here.
     */
    override var dialog: AlertDialog? = null

    override fun getMvpPresenter(): ConfirmSmsPresenter = presenter

    override fun getMvpView(): ConfirmSmsFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmSmsBinding.inflate(inflater, container, false)
        return binding2.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment holds no code state of its own: the presenter builds the code and reports
        // it back through updateCode.
        binding2.digitalKeyboardView.setOnInput { code ->
            presenter.onInput(code)
        }
        binding2.digitalKeyboardView.setOnBackspace {
            presenter.onInputBackspace()
        }
        binding2.backImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding2.retryTextView.setOnClickListener {
            presenter.retry()
        }
    }

    override fun onResume() {
        super.onResume()
        // On return to the screen, the notification is stopped and the presenter's
        // deleteLastScreen runs.
        presenter.stopSignUpNotification(requireContext())
        presenter.deleteLastScreen()
    }

    override fun onPause() {
        // These run before super.onPause, so the notification starts and the time is recorded as
        // soon as the screen is left.
        presenter.startSignUpNotification(requireContext())
        presenter.rememberCurrentTime()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the views so the fragment does not hold them after its view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun bind(
        type: IntroductionType,
        screenNumber: Int,
        brief: String?,
        resendDescription: String?
    ) {
        // The three cases differ only in the title; a null brief or resendDescription falls back
        // to the default text, and any other type leaves the texts as they are.
        when (type) {
            IntroductionType.SIGN_UP -> {
                binding2.titleTextView.text = getString(R.string.registration_phone_confirm)
                binding2.subtitleTextView.text =
                    brief ?: getString(R.string.enter_your_sms_code)
                binding2.retryTextView.text =
                    resendDescription ?: getString(R.string.send_sms_again)
            }
            IntroductionType.SIGN_IN -> {
                binding2.titleTextView.text = getString(R.string.authorization_text)
                binding2.subtitleTextView.text =
                    brief ?: getString(R.string.enter_your_sms_code)
                binding2.retryTextView.text =
                    resendDescription ?: getString(R.string.send_sms_again)
            }
            IntroductionType.RECOVERY -> {
                binding2.titleTextView.text = getString(R.string.reset_password)
                binding2.subtitleTextView.text =
                    brief ?: getString(R.string.enter_your_sms_code)
                binding2.retryTextView.text =
                    resendDescription ?: getString(R.string.send_sms_again)
            }
            else -> Unit
        }

        // For example, screenNumber 0 hides the back arrow but keeps its space in the layout; 1 or
        // more shows it.
        binding2.backImageView.visibility = if (screenNumber > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun updateCode(code: String) {
        // Only the length reaches the dot view, so a code "123" marks three dots and the digits
        // are never shown.
        binding2.dotInputView.check(code.length)
    }

    override fun updateRetryVisibility(isVisible: Boolean) {
        binding2.retryTextView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun updateRetryEnabled(isEnabled: Boolean) {
        // Only clickability changes; the text and look of the button stay the same.
        binding2.retryTextView.isClickable = isEnabled
    }

    override fun updateRetryStateWaiting(
        resendDescription: String?,
        minutes: Long,
        seconds: Long
    ) {
        // An empty description is treated like null here, unlike in bind, where only null falls
        // back to the default. A set description gets a space and then the custom placeholder,
        // which is filled with minutes and seconds.
        if (!resendDescription.isNullOrEmpty()) {
            binding2.retryTextView.text = "$resendDescription " + getString(
                R.string.custom_timer_place_holder,
                minutes,
                seconds
            )
        } else {
            binding2.retryTextView.text = getString(
                R.string.sms_timer_place_holder,
                minutes,
                seconds
            )
        }
        // The button stays unclickable during the countdown until updateRetryStateAvailable
        // re-enables it.
        binding2.retryTextView.isClickable = false
    }

    override fun updateRetryStateAvailable(resendDescription: String?) {
        if (!resendDescription.isNullOrEmpty()) {
            binding2.retryTextView.text = resendDescription
        } else {
            binding2.retryTextView.text = getString(R.string.send_sms_again)
        }

        binding2.retryTextView.isClickable = true
    }

    override fun showFragment(fragment: Fragment) {
        // If no navigation is found, the call does nothing.
        val introductionNavigation = getIntroductionNavigation(this)
        introductionNavigation?.pushFragment(fragment)
    }

    override fun showNextScreen() {
        val introductionNavigation = getIntroductionNavigation(this)
        introductionNavigation?.next()
    }

    override fun showError(message: String?) {
        // Closes any progress dialog first so that it does not stay open behind the error.
        hideProgress()

        AlertDialog.Builder(requireContext())
            .create()
            .apply {
                // A null message shows the connection-error text, and the OK button only closes
                // the dialog.
                setMessage(message ?: getString(R.string.dialog_message_connection_error))
                setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.button_ok)
                ) { _, _ -> }
                show()
            }
    }

    override fun showRetrying(counter: Int) {
        // If there is no view, nothing is shown. Otherwise each call builds a new snackbar and
        // replaces the stored reference.
        view?.let { view ->
            retryingSnackbar = Snackbar
                .make(
                    view,
                    getString(R.string.toast_connection_error_retrying, counter),
                    Snackbar.LENGTH_INDEFINITE
                )

            retryingSnackbar?.let { snackbar ->
                snackbar.setAction(R.string.button_cancel) {
                    // Cancel clears the presenter's disposables.
                    presenter.clearDisposables()
                }

                snackbar.show()
            }
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        // Cancelling the progress dialog clears the presenter's disposables in the same way as the
        // snackbar's Cancel action.
        showProgressDialog(requireContext()) {
            presenter.clearDisposables()
        }
    }

    override fun hideProgress() {
        dialog?.dismiss()
    }

    companion object {
        fun newInstance(
            type: IntroductionType,
            screenNumber: Int,
            brief: String?,
            resendDescription: String?,
            phoneNumber: String? = null,
        ) = ConfirmSmsFragment().apply {
            // phoneNumber defaults to null, so its key is always written, possibly with a null
            // value.
            arguments = Bundle().apply {
                putSerializable("type", type)
                putInt("screen_number", screenNumber)
                putString("phone_number", phoneNumber)
                putString("registration_brief", brief)
                putString("registration_resend", resendDescription)
            }
        }
    }
}
