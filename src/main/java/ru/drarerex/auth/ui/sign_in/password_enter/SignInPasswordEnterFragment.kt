/*
 * A PIN-style password entry screen that uses a Moxy presenter: the view forwards keypad input,
 * backspace, fingerprint taps, metadata retry, recovery taps and menu clicks to the presenter. The
 * presenter drives the view back through the show* methods for loading states, errors, entered
 * length, biometric prompts and signed-in status. A BiometricPrompt is built in onViewCreated, and
 * its callback reports success to the presenter. The signed-in flag toggles which options menu
 * item is visible. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.drarerex.auth.ui.sign_in.password_enter

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignInPasswordEnterBinding
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.sign_in.ISignInNavigation
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthPasswordMetadata
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignInPasswordEnterFragment :
    MvpAppCompatFragment(), ISignInPasswordEnterFragment, ISignInSubscreen {

    companion object {

        /**
         * Attaches an empty Bundle so the fragment starts with a non-null arguments object.
         */
        fun newInstance() = SignInPasswordEnterFragment().apply {
            arguments = Bundle()
        }

    }

    /**
     * The presenter is resolved from Koin inside the moxyPresenter delegate rather than
     * constructed directly.
     */
    private val presenter by moxyPresenter { get<SignInPasswordEnterPresenter>() }

    private var _binding: FragmentAuthSignInPasswordEnterBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it elsewhere
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Read by onPrepareOptionsMenu to choose between the sign-out and tech-support items.
     */
    private var isSignedIn = false
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again with the new flag;
     * with no activity attached only the field changes.
     */
    private fun setSignedIn(isSignedIn: Boolean) {
        this.isSignedIn = isSignedIn
        activity?.invalidateOptionsMenu()
    }

    override fun getSignInNavigation(fragment: Fragment): ISignInNavigation? {
        // The explicit super qualifier selects the ISignInSubscreen default implementation.
        return super<ISignInSubscreen>.getSignInNavigation(fragment)
    }

    override fun makeNavigationAction(action: SignInNavigationAction) {
        // If no navigation handler is found, the action is dropped without effect.
        getSignInNavigation(this@SignInPasswordEnterFragment)?.onNavigationAction(action)
    }

    private val biometricAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            presenter.processBiometricAuthSucceeded()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // User cancellation and the negative button are deliberate choices, so they are
            // ignored; any other error shows the system-supplied message as a toast.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    // no op
                }
                else -> {
                    this@SignInPasswordEnterFragment.toast(errString.toString())
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_auth_sign_in, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Exactly one of the two items is visible at a time, depending on isSignedIn.
        menu.findItem(R.id.item_sign_out).isVisible = isSignedIn
        menu.findItem(R.id.item_tech_support).isVisible = !isSignedIn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentAuthSignInPasswordEnterBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_sign_out -> {
                presenter.processSignOutClick()
            }
            R.id.item_tech_support -> {
                presenter.processTechSupportClick()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Reports the sign-out and tech-support items as handled; other items fall through to the
        // superclass result.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The main executor delivers the authentication callbacks on the UI thread, where they
        // call the presenter and show toasts.
        biometricPrompt =
            BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), biometricAuthenticationCallback)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.auth_enter_gorod))
            .setSubtitle(getString(R.string.auth_enter_with_biometric))
            .setNegativeButtonText(getString(R.string.button_cancel)).build()

        // The keypad only reports events; the presenter keeps the entered value and returns its
        // length through showInput.
        binding.digitalKeyboardView.setOnInput(presenter::processInput)
        binding.digitalKeyboardView.setOnBackspace(presenter::processBackspace)
        binding.digitalKeyboardView.setOnFingerPrintClick(presenter::processFingerPrintClick)
        binding.metadataStateView.onRetryClick = presenter::processMetadataRetryClick
        binding.recoveryButton.setOnClickListener {
            presenter.processRecoveryClick()
        }

        presenter.log()
    }

    /**
     * The flag is passed back unchanged to whichever handler runs, and the dialog cannot be
     * dismissed, so the user must pick yes or no.
     */
    override fun showBiometricAgreement(flag: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.auth_use_biometric_next)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                presenter.processBiometricAgreementAccept(flag)
            }
            .setNegativeButton(R.string.button_no) { _, _ ->
                presenter.processBiometricAgreementDecline(flag)
            }
            .setCancelable(false)
            .show()
    }

    override fun showFingerPrintAvailability(available: Boolean) {
        binding.digitalKeyboardView.setFingerPrintAvailable(available)
    }

    override fun showBiometricAuth() {
        // Depends on onViewCreated having initialised biometricPrompt and promptInfo.
        biometricPrompt.authenticate(promptInfo)
    }

    override fun showInput(input: String) {
        // Only the length reaches the field, for example "123" becomes check(3), so the digits
        // themselves are never displayed.
        binding.inputEditText.check(input.length)
    }

    override fun showMetadata(metadata: AuthPasswordMetadata) {
        binding.titleTextView.text = metadata.title
        // A missing forgotPassword leaves the recovery button with null text.
        binding.recoveryButton.text = metadata.forgotPassword?.title
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, errorText: String?) {
        binding.metadataStateView.errorText = errorText
        binding.metadataStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.ERROR
        }
    }

    override fun showPasswordSendingState(loadingState: LoadingState, errorText: String?) {
        // ERROR maps to NOT_LOADING here because the failure is reported through errorTextView or
        // a toast instead of the state view.
        binding.actionStateView.state = when (loadingState) {
            LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            LoadingState.LOADING -> StateView.Companion.State.LOADING
            LoadingState.ERROR -> StateView.Companion.State.NOT_LOADING
        }
        binding.errorTextView.text = errorText
        // ERROR with a message shows the text and marks the input field; ERROR with null hides the
        // text and falls through to the toast below.
        if (loadingState == LoadingState.ERROR && errorText != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setError()
        } else {
            binding.errorTextView.invisible()
        }
        if (loadingState == LoadingState.ERROR && errorText == null) {
            // The connection toast is skipped while presenter.isInRestoreState reports true for
            // this view.
            if (!presenter.isInRestoreState(this)) {
                toast(R.string.toast_connection_error)
            }
        }
    }

    override fun showSignInStatus(isSignedIn: Boolean) {
        setSignedIn(isSignedIn)
    }

}
