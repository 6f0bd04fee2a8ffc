/*
 * Implements the password-entry screen as a fragment with a numeric keypad and a row of dots. Each
 * key press and backspace goes to the injected PasswordEnterPresenter, and the screen changes only
 * when the presenter calls back through IPasswordEnterFragment. The same screen serves sign-in,
 * sign-up and recovery, chosen through bind. When onSavePassword has stored a password under
 * SECURE_PASSWORD and the device can authenticate biometrically, a biometric prompt opens at once.
 * On success it feeds the stored value into the same presenter input path as typed digits.
 * Progress and retry indicators let the user cancel by clearing the presenter's disposables, and
 * the authorization activity's result goes back to the presenter.
 */
package com.miletra.gorod.ui.introduction.password_enter

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment

import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentPasswordEnterBinding
import com.miletra.gorod.ui.introduction.IIntroductionSubscreen
import com.miletra.gorod.ui.introduction.auth.AuthActivity
import com.miletra.gorod.ui.introduction.password_enter.executor.MainThreadExecutor
import com.miletra.gorod.widgets.IDialog
import com.google.android.material.snackbar.Snackbar

import de.adorsys.android.securestoragelibrary.SecurePreferences
import de.adorsys.android.securestoragelibrary.SecureStorageException

import org.koin.android.ext.android.inject

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.network.AuthorizationCaptcha
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.showChildDialogFragment
import ru.drarerex.core_ui.utils.toast

class PasswordEnterFragment : BaseFragment<IPasswordEnterFragment>(), IPasswordEnterFragment, IIntroductionSubscreen, IDialog {

    /**
     * Resolved lazily through Koin, so the presenter is created on the first lifecycle method or
     * listener that touches it.
     */
    private val presenter by inject<PasswordEnterPresenter>()

    private var _binding: FragmentPasswordEnterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any method that reads binding outside
     * that window throws from the !! check.
     */
    private val binding get() = _binding!!

    /**
     * Property required by IDialog; hideProgress dismisses whatever dialog it holds.
     */
    override var dialog: AlertDialog? = null
    /**
     * Kept so hideRetrying can dismiss the indefinite snackbar that showRetrying built.
     */
    private var retryingSnackbar: Snackbar? = null

    companion object {
        /**
         * Key shared by onSavePassword, the biometric success path and the check in onViewCreated
         * that decides whether biometrics are offered.
         */
        const val SECURE_PASSWORD = "secure_password"

        /**
         * Packs the type and the two step flags into the arguments bundle under the keys type,
         * first and confirmation.
         */
        fun newInstance(type: IntroductionType, isFirst: Boolean, isConfirmation: Boolean): PasswordEnterFragment {
            val fragment = PasswordEnterFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("type", type)
                putBoolean("first", isFirst)
                putBoolean("confirmation", isConfirmation)
            }
            return fragment
        }

        fun newInstance(
            type: IntroductionType,
            isFirst: Boolean,
            isConfirmation: Boolean,
            previousPassword: String
        ): PasswordEnterFragment {
            // The three-argument overload always sets arguments, so the !! below holds; the
            // previous password is added under the key password.
            val fragment = newInstance(type, isFirst, isConfirmation)
            fragment.arguments!!.putString("password", previousPassword)
            return fragment
        }
    }

    override fun getMvpPresenter(): PasswordEnterPresenter {
        return presenter
    }

    override fun getMvpView(): PasswordEnterFragment {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPasswordEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.setOnClickListener { requireActivity().onBackPressed() }

        binding.resetPasswordButton.setOnClickListener {
            presenter.openPasswordReset()
        }

        // Digits and backspaces are forwarded unchanged; the dots change only when the presenter
        // calls updateCode back.
        binding.digitalKeyboardView.setOnInput { presenter.onInput(it) }

        binding.digitalKeyboardView.setOnBackspace { presenter.onInputBackspace() }

        // при наличии сохраненного пароля и наличии биометрии инициализам биометрию
        if (SecurePreferences.contains(requireContext(), SECURE_PASSWORD)
            && canAuthenticateWithBiometrics()
        ) {
            binding.digitalKeyboardView.initFingerPrint()

            // Authentication callbacks are delivered through this executor.
            val executor = MainThreadExecutor()
            // Built against this fragment so the prompt follows its lifecycle; the callback comes
            // from the authenticationCallback getter, read once here.
            val biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setSubtitle("")
                .setDescription(getString(R.string.biometric_description))
                .setNegativeButtonText(getString(R.string.button_cancel))
                .build()

            // Opens the prompt as soon as the view is created, without waiting for the fingerprint
            // key.
            biometricPrompt.authenticate(promptInfo)

            // The keypad's fingerprint key reopens the same prompt with the same promptInfo, for
            // example after the user cancelled it.
            binding.digitalKeyboardView.setOnFingerPrintClick {
                biometricPrompt.authenticate(
                    promptInfo
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stop is requested on resume and start on pause, before super.onPause, so the two sign-up
        // notification calls bracket the time this screen is resumed; every resume also records
        // this screen as the last one.
        presenter.stopSignUpNotification(requireContext())
        presenter.saveAsLastScreen()
    }

    override fun onPause() {
        presenter.startSignUpNotification(requireContext())
        super.onPause()
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy; binding
        // throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Below Android 10 (API 29) it needs detected fingerprint hardware and at least one enrolled
     * fingerprint. From Android 10 it asks the platform BiometricManager and accepts only
     * BIOMETRIC_SUCCESS. Any exception on either path gives false, so biometrics are simply not
     * offered.
     */
    private fun canAuthenticateWithBiometrics(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val fingerprintManagerCompat = FingerprintManagerCompat.from(requireContext())

                return (fingerprintManagerCompat.hasEnrolledFingerprints()
                        && fingerprintManagerCompat.isHardwareDetected())
            } else {
                val biometricManager =
                    requireActivity().getSystemService(BiometricManager::class.java)

                biometricManager != null && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A getter, so each read builds a new callback object; onViewCreated reads it once per view
     * creation.
     */
    private val authenticationCallback: BiometricPrompt.AuthenticationCallback
        get() = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                // The prompt's negative (cancel) button is a normal choice and shows nothing.
                // Every other error code shows the system message as a toast, and a failure to
                // show the toast is ignored.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    try {
                        this@PasswordEnterFragment.toast(errString.toString())
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // Reads back the value onSavePassword stored; a null result means nothing was
                // saved, and the success is then ignored.
                val encryptedPassword = SecurePreferences.getStringValue(
                    requireContext(),
                    SECURE_PASSWORD,
                    null
                )

                if (encryptedPassword != null) {
                    // The whole stored string goes in one onInput call, the handler that single
                    // keypad digits also use.
                    presenter.onInput(encryptedPassword)
                }
            }
        }

    /**
     * Sign-in shows the reset button. Sign-up and recovery hide it and choose a create or confirm
     * subtitle from isConfirmation: RECOVERY with isConfirmation true shows the
     * confirm-new-password text. Any other type leaves texts and button unchanged. On the first
     * step the back icon becomes INVISIBLE, keeping its space rather than collapsing.
     */
    override fun bind(type: IntroductionType, isFirst: Boolean, isConfirmation: Boolean) {
        when (type) {
            IntroductionType.SIGN_IN -> {
                binding.titleTextView.text = getString(R.string.input_city)
                binding.subtitleTextView.text = getString(R.string.enter_the_password)
                binding.resetPasswordButton.visibility = View.VISIBLE
            }

            IntroductionType.SIGN_UP -> {
                binding.titleTextView.text = getString(R.string.input_city)
                binding.subtitleTextView.text = getString(
                    if (isConfirmation) R.string.confirm_password
                    else R.string.сreate_password
                )
                binding.resetPasswordButton.visibility = View.GONE
            }

            IntroductionType.RECOVERY -> {
                binding.titleTextView.text = getString(R.string.forgot_password_text)
                binding.subtitleTextView.text = getString(
                    if (isConfirmation) R.string.confirm_new_password
                    else R.string.сreate_new_password
                )
                binding.resetPasswordButton.visibility = View.GONE
            }

            else -> {
            }
        }

        binding.backImageView.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
    }

    override fun showFragment(fragment: Fragment) {
        // getIntroductionNavigation may return null, and then this and the other navigation
        // methods do nothing.
        getIntroductionNavigation(this)?.pushFragment(fragment)
    }

    override fun showDialogFragment(dialogFragment: AppCompatDialogFragment) {
        try {
            // Any exception while showing is swallowed, so a failed show leaves no dialog and
            // reports nothing.
            showChildDialogFragment(dialogFragment)
        } catch (ignored: Exception) {
        }
    }

    override fun showIntroductionScreen(type: IntroductionType) {
        getIntroductionNavigation(this)?.show(type)
    }

    override fun showPasswordHelp() {
        // The positive button's handler is empty. The dismiss listener calls
        // presenter.openNextScreen, so closing the dialog in any way, by button, back or outside
        // tap, moves on.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.password_enter_dialog_title_help)
            .setMessage(R.string.password_enter_dialog_message_help)
            .setPositiveButton(
                R.string.password_enter_dialog_positive_help
            ) { _: DialogInterface?, _: Int -> }
            .setOnDismissListener { presenter.openNextScreen() }
            .show()
    }

    override fun showNextScreen() {
        getIntroductionNavigation(this)?.next()
    }

    override fun updateCode(code: String) {
        // Only the length reaches the view: for the code "482" three dots are checked, and the
        // digits themselves never appear.
        binding.dotInputView.check(code.length)
    }

    override fun showSplashScreen() {
        getIntroductionNavigation(this)?.end()
    }

    override fun showPasswordError() {
        showError(getString(R.string.password_incorrect_try_again))
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic connection-error text; the OK button only
        // closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message ?: getString(R.string.dialog_message_connection_error))
            .setPositiveButton(getString(R.string.button_ok)) { _: DialogInterface?, _: Int -> }
            .show()
    }

    /**
     * Does nothing when the fragment has no view. Otherwise it formats counter into the retry
     * text, shows the snackbar with no timeout and stores it for hideRetrying; its cancel action
     * clears the presenter's disposables.
     */
    override fun showRetrying(counter: Int) {
        val view: View? = view
        if (view != null) {
            retryingSnackbar = Snackbar.make(
                view,
                getString(R.string.toast_connection_error_retrying, counter),
                Snackbar.LENGTH_INDEFINITE
            )
            retryingSnackbar?.setAction(R.string.button_cancel) { presenter.clearDisposables() }
            retryingSnackbar?.show()
        }
    }

    override fun hideRetrying() {
        retryingSnackbar?.dismiss()
        retryingSnackbar = null
    }

    override fun showProgress() {
        // The lambda passed here calls presenter.clearDisposables, the same call the retry
        // snackbar's cancel action makes.
        showProgressDialog(
            requireContext()
        ) { presenter.clearDisposables() }
    }

    override fun hideProgress() {
        // Dismisses whatever dialog the IDialog property holds; a null property makes this a
        // no-op.
        dialog?.dismiss()
    }

    @Throws(SecureStorageException::class)
    override fun onSavePassword(password: String?) {
        // A null password stores nothing. A non-null one replaces any value under SECURE_PASSWORD,
        // so onViewCreated offers biometrics the next time the view is created on a capable
        // device. A SecureStorageException from the library reaches the caller.
        password?.let {
            SecurePreferences.setValue(requireContext(), SECURE_PASSWORD, it)
        }
    }

    override fun openAuth(
        captcha: AuthorizationCaptcha?,
        password: String?,
        resendSmsDelay: Long?,
        brief: String?,
        resendDescription: String?
    ) {
        // makeIntent takes password before captcha, unlike this method's parameter order; the
        // result comes back through authLauncher.
        authLauncher.launch(
            AuthActivity.makeIntent(
                requireContext(),
                password,
                captcha,
                resendSmsDelay,
                brief,
                resendDescription
            )
        )
    }

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is created. The whole ActivityResult, whether success or cancel, goes to
     * presenter.processAuthResult.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.processAuthResult(
                result
            )
        }
}
