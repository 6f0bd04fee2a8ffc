/*
 * Password sign-in step: the fragment gets PasswordViewModel from Koin, draws PasswordScreen from
 * its Orbit state and turns each screen callback into a PasswordViewAction passed to process. Side
 * effects from the model flow back the other way. They can trigger sign-in navigation, launch the
 * biometric prompt, or show a yes/no dialog whose answer goes back as another action. The prompt
 * and its info are built in ComposeContent and kept in fields for the side-effect handler to use.
 */
package ru.drarerex.auth.ui.sign_in.password

import android.app.AlertDialog
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.utils.toast

internal class PasswordFragment : ComposeFragment(), ISignInSubscreen {

    /**
     * Both fields stay null until ComposeContent has run. While either is null, a biometric side
     * effect does nothing.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    @Composable
    private fun ComposeStateContent(model: PasswordViewModel) {
        // The Unit key runs log once each time this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.log()
        }

        val state by model.collectAsState()
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is PasswordSideEffect.OnNavigationAction -> {
                    // If getSignInNavigation returns null, the navigation action is dropped.
                    getSignInNavigation(this@PasswordFragment)?.onNavigationAction(sideEffect.action)
                }

                is PasswordSideEffect.OnBiometricAuthAction -> {
                    promptInfo?.let { biometricPrompt?.authenticate(it) }
                }

                is PasswordSideEffect.OnBiometricAgreementAction -> {
                    showBiometricAgreement(sideEffect.isFinishing, model)
                }
            }
        }

        // The lambdas are positional, so their order must match PasswordScreen's parameters:
        // retry, back, tech support, logout, digit, backspace, fingerprint, forgot password. Back
        // goes through the activity's dispatcher, so it is handled like the system back button.
        PasswordScreen(state, {
            model.process(PasswordViewAction.OnRetryClick)
        }, {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }, {
            model.process(PasswordViewAction.OnTechSupportClick)
        }, {
            model.process(PasswordViewAction.OnLogoutClick)
        }, {
            model.process(PasswordViewAction.OnDigitClick(it))
        }, {
            model.process(PasswordViewAction.OnBackspaceClick)
        }, {
            model.process(PasswordViewAction.OnFingerPrintClick)
        }, {
            model.process(PasswordViewAction.OnForgotPasswordClick)
        })
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Yes or No. isFinishing is passed
     * back unchanged with the answer.
     */
    private fun showBiometricAgreement(isFinishing: Boolean, viewModel: PasswordViewModel) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.auth_use_biometric_next)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                viewModel.process(PasswordViewAction.OnBiometricAgreementResult(true, isFinishing))
            }
            .setNegativeButton(R.string.button_no) { _, _ ->
                viewModel.process(PasswordViewAction.OnBiometricAgreementResult(false, isFinishing))
            }
            .setCancelable(false)
            .show()
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<PasswordViewModel>()
        ComposeStateContent(viewModel)

        // A new prompt is built on each composition of ComposeContent, replacing the previous one.
        // Its callbacks run on the main thread.
        biometricPrompt = BiometricPrompt(this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (errorCode) {
                        // A user cancel or the Cancel button closes silently. Any other error
                        // shows the system's message as a toast.
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON, -> {
                            // cancelled by the user: no message
                        }

                        else -> toast(errString.toString())
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.process(PasswordViewAction.OnBiometricAuthSucceeded)
                }
            })

        // With no device-credential option set, the library requires negative button text, or
        // build throws.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.auth_enter_gorod))
            .setSubtitle(getString(R.string.auth_enter_with_biometric))
            .setNegativeButtonText(getString(R.string.button_cancel))
            .build()
    }

    companion object {

        /**
         * Arguments get an empty Bundle, so the fragment never has null arguments.
         */
        fun newInstance() = PasswordFragment().apply {
            arguments = Bundle()
        }
    }
}
