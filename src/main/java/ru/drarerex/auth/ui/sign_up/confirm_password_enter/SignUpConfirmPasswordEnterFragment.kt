/*
 * Runs the sign-up password confirmation screen as a passive Moxy view. Digital keyboard presses
 * and the metadata retry go to the presenter, which calls back the show methods to render the
 * title and subtitle, the entered code length and three separate loading indicators. Errors appear
 * inline or as a toast, and toasts are skipped while the presenter replays state. A non-cancelable
 * biometric dialog either saves the password or moves on, and whether it was showing survives
 * recreation through the saved instance state.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password_enter

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.auth.R
import ru.drarerex.auth.databinding.FragmentAuthSignUpConfirmPasswordEnterBinding
import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class SignUpConfirmPasswordEnterFragment : MvpAppCompatFragment(), ISignUpConfirmPasswordEnterFragment,
    ISignUpSubscreen {

    companion object {

        /**
         * Records whether the biometric dialog was open when state was saved; onViewCreated reads
         * it to reopen the dialog.
         */
        private const val KEY_BIOMETRIC_DIALOG_SHOWN = "biometric_dialog_shown"

        fun newInstance() = SignUpConfirmPasswordEnterFragment().apply {
            arguments = Bundle()
        }
    }

    private var _binding: FragmentAuthSignUpConfirmPasswordEnterBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getKoin().get<SignUpConfirmPasswordEnterPresenter>() }

    private var biometricDialog: AlertDialog? = null

    /**
     * Starts disabled so back works normally; once enabled it consumes every back press and does
     * nothing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Disabled back pressed
        }
    }

    override fun clearCode() {
        // Same call showInput makes with the code length, here with zero characters entered.
        binding.inputEditText.check(0)
    }

    override fun makeNavigationAction(action: SignUpNavigationAction) {
        // If no sign-up navigation is found for this fragment, the action is dropped.
        getSignUpNavigation(this)?.onNavigationAction(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthSignUpConfirmPasswordEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing keeps the dialog from outliving its view; reopening relies on the flag
        // written in onSaveInstanceState.
        biometricDialog?.dismiss()
        biometricDialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BIOMETRIC_DIALOG_SHOWN, biometricDialog?.isShowing == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.digitalKeyboardView.setOnInput { presenter.processInput(it) }
        binding.digitalKeyboardView.setOnBackspace { presenter.processBackspace() }
        binding.metadataStateView.onRetryClick = (presenter::processMetadataRetryClick)
        if (savedInstanceState?.getBoolean(KEY_BIOMETRIC_DIALOG_SHOWN) == true) {
            showUseBiometricDialog()
        }
    }

    override fun showActionLoadingState(state: LoadingState, message: String?) {
        // Used only for the ERROR toast; a null message falls back to the generic connection error
        // text.
        val errorMessage = message ?: getString(R.string.toast_connection_error)
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        // isInRestoreState is true while Moxy replays commands to a recreated view, so a past
        // error is not toasted again.
        if (state == LoadingState.ERROR && !presenter.isInRestoreState(this)) {
            toast(errorMessage)
        }
    }

    override fun showBackAvailability(isAvailable: Boolean) {
        // Inverted on purpose: isAvailable false enables the callback, which swallows back
        // presses.
        onBackPressedCallback.isEnabled = !isAvailable
    }

    override fun showInput(confirmCode: String) {
        // Any new input clears a previous error message.
        binding.errorTextView.invisible()
        binding.inputEditText.check(confirmCode.length)
    }

    override fun showMetadata(metadata: AuthRegistrationPasswordConfirmMetadata) {
        binding.titleTextView.text = metadata.title
        binding.subtitleTextView.text = metadata.subtitle
    }

    override fun showMetadataLoadingState(state: LoadingState, errorMessage: String?) {
        // The error text is set for every state, including null when the presenter passes none.
        binding.metadataStateView.errorText = (errorMessage)
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    override fun showPasswordConfirmSendingState(state: LoadingState, errorMessage: String?) {
        binding.passwordSendingStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
        binding.errorTextView.text = errorMessage
        // A server message is shown inline and marks the input. A null message on ERROR shows
        // nothing inline and falls through to the toast below. For example, (ERROR, "Wrong code")
        // shows inline, while (ERROR, null) shows a toast.
        if (state == LoadingState.ERROR && errorMessage != null) {
            binding.errorTextView.visible()
            binding.inputEditText.setError()
        } else {
            binding.errorTextView.invisible()
        }
        if (state == LoadingState.ERROR && errorMessage == null && !presenter.isInRestoreState(this)) {
            toast(R.string.toast_connection_error)
        }
    }

    override fun showUseBiometricDialog() {
        // Closes any earlier dialog first so two never stack.
        biometricDialog?.dismiss()
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        biometricDialog = alertDialog
        alertDialog.setMessage(getString(R.string.auth_use_biometric))
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            getString(R.string.button_yes),
        ) { _, _ ->
            presenter.savePassword()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            getString(R.string.button_no),
        ) { _, _ ->
            presenter.openNextScreen()
        }
        // Not cancelable, so the user must choose yes, which calls savePassword, or no, which
        // calls openNextScreen.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
