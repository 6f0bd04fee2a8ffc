/*
 * Hosts the confirm-password step as a Compose fragment: it gets its view model from Koin, renders
 * its state through ConfirmPasswordScreen and forwards taps as view actions. Side effects flow
 * back the other way. They go to the sign-up navigation, to a toast or to a yes/no biometric
 * dialog. They can also switch on a back-press callback that blocks leaving the screen while the
 * view model reports that going back is unavailable.
 */
package ru.drarerex.auth.ui.sign_up.confirm_password

import android.app.AlertDialog
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.utils.toast

internal class ConfirmPasswordFragment: ComposeFragment(), ISignUpSubscreen {

    /**
     * Starts disabled, so back works normally until a BackButtonAvailability effect with
     * isAvailable false enables it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Swallows back presses while enabled
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<ConfirmPasswordViewModel>()
        // Registration is tied to viewLifecycleOwner, so the dispatcher drops the callback when
        // the fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: ConfirmPasswordViewModel) {
        val state = viewModel.collectAsState()
        val context = LocalContext.current
        viewModel.collectSideEffect { effect ->
            when (effect) {
                is ConfirmPasswordSideEffect.OnNavigationAction -> {
                    // When no sign-up navigation is found, the ?. call skips the action and
                    // nothing happens.
                    getSignUpNavigation(this@ConfirmPasswordFragment)?.onNavigationAction(effect.action)
                }
                is ConfirmPasswordSideEffect.ShowError -> {
                    // A null error still shows a toast, with empty text.
                    context.toast(effect.error ?: "")
                }
                is ConfirmPasswordSideEffect.ShowBiometricAgreement -> {
                    showBiometricAgreement(viewModel)
                }
                is ConfirmPasswordSideEffect.BackButtonAvailability -> {
                    // Back presses are intercepted while going back is not available
                    onBackPressedCallback.isEnabled = !effect.isAvailable
                }
            }
        }
        // The back lambda goes through the dispatcher rather than leaving the screen directly.
        // This way the on-screen back arrow is blocked by the same callback as the system back
        // button.
        ConfirmPasswordScreen(
            state.value,
            { viewModel.process(ConfirmPasswordViewAction.OnRetryClick) },
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { digit -> viewModel.process(ConfirmPasswordViewAction.OnDigitClick(digit)) },
            { viewModel.process(ConfirmPasswordViewAction.OnBackspaceClick) }
        )
    }

    /**
     * Asks the user about biometric login and reports the answer to the view model as
     * OnBiometricAgreement(true) or OnBiometricAgreement(false).
     */
    private fun showBiometricAgreement(viewModel: ConfirmPasswordViewModel) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setMessage(getString(R.string.auth_use_biometric))
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.button_yes)) { _, _ ->
            viewModel.process(ConfirmPasswordViewAction.OnBiometricAgreement(true))
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.button_no)) { _, _ ->
            viewModel.process(ConfirmPasswordViewAction.OnBiometricAgreement(false))
        }
        // Because it cannot be cancelled, back presses and outside taps do not dismiss it, so the
        // user must pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    companion object {
        fun newInstance(): ConfirmPasswordFragment {
            val fragment = ConfirmPasswordFragment()
            // Passes an empty arguments Bundle, because this step takes no parameters.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
