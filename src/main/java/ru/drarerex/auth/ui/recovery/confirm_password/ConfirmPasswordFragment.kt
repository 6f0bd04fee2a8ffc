/*
 * Hosts the password-confirmation step of recovery inside the sign-in flow. The new password goes
 * in through fragment arguments and reaches a Koin-built ConfirmPasswordViewModel as a constructor
 * parameter. Screen callbacks become ConfirmPasswordViewAction calls to process, and state is
 * collected for rendering. Side effects either go to the parent sign-in navigation or open a
 * native AlertDialog, whose buttons send the user's answer back to the view model as further
 * actions.
 */
package ru.drarerex.auth.ui.recovery.confirm_password

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

import ru.drarerex.auth.R
import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment

class ConfirmPasswordFragment : ComposeFragment(), ISignInSubscreen {

    companion object {
        fun newInstance(newPassword: String): ConfirmPasswordFragment {
            val fragment = ConfirmPasswordFragment()
            val bundle = Bundle()
            // The "new_password" key must match the one read in ComposeContent, or the view model
            // gets an empty string.
            bundle.putString("new_password", newPassword)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Composable
    override fun ComposeContent() {
        val viewModel = koinViewModel<ConfirmPasswordViewModel> {
            // If arguments or the key are missing, the view model receives "" instead of null.
            parametersOf(arguments?.getString("new_password") ?: "")
        }
        ComposeStateContent(viewModel)
    }

    @Composable
    private fun ComposeStateContent(viewModel: ConfirmPasswordViewModel) {
        val state by viewModel.collectAsState()

        // Navigation actions go to the enclosing sign-in host and are silently dropped when
        // getSignInNavigation returns null.
        viewModel.collectSideEffect { effect ->
            when (effect) {
                is ConfirmPasswordSideEffect.OnNavigationAction ->
                    getSignInNavigation(this)?.onNavigationAction(effect.action)
                is ConfirmPasswordSideEffect.OnPasswordResetSuccess -> showSuccessDialog(viewModel)
                is ConfirmPasswordSideEffect.OnBiometricAgreementRequest -> showUseBiometricDialog(viewModel)
            }
        }

        // The lambdas are positional, so their order must match ConfirmPasswordScreen's
        // parameters: back, tech support, digit, backspace.
        ConfirmPasswordScreen(
            state,
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { viewModel.process(ConfirmPasswordViewAction.OnTechSupportClick) },
            { digit -> viewModel.process(ConfirmPasswordViewAction.OnDigitClick(digit)) },
            { viewModel.process(ConfirmPasswordViewAction.OnBackspaceClick) }
        )
    }

    /**
     * The dialog cannot be cancelled, so the OK button is the only way out, and it always reports
     * OnSuccessDialogClick.
     */
    private fun showSuccessDialog(viewModel: ConfirmPasswordViewModel) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(getString(R.string.auth_success))
        dialog.setMessage(getString(R.string.auth_password_changed))
        dialog.setCancelable(false)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.auth_button_ok)) { _, _ ->
            viewModel.process(ConfirmPasswordViewAction.OnSuccessDialogClick)
        }
        dialog.show()
    }

    /**
     * The dialog is not cancellable, so it closes only through Yes or No, and each sends
     * OnBiometricAgreementAction with true or false.
     */
    private fun showUseBiometricDialog(viewModel: ConfirmPasswordViewModel) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setMessage(getString(R.string.auth_use_biometric))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.button_yes)) { _, _ ->
            viewModel.process(ConfirmPasswordViewAction.OnBiometricAgreementAction(true))
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_no)) { _, _ ->
            viewModel.process(ConfirmPasswordViewAction.OnBiometricAgreementAction(false))
        }
        dialog.setCancelable(false)
        dialog.show()
    }
}
