/*
 * Hosts the password step of recovery in a fragment. It gets a PasswordViewModel from Koin, draws
 * PasswordScreen from the model's state and turns each button press into a view action for
 * model.process. Navigation side effects go to the sign-in navigation, and back presses go to the
 * activity.
 */
package ru.drarerex.auth.ui.recovery.password

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

import ru.drarerex.auth.ui.sign_in.ISignInSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment

class PasswordFragment : ComposeFragment(), ISignInSubscreen {

    @Composable
    override fun ComposeContent() {
        val model = koinViewModel<PasswordViewModel>()
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(
        model: PasswordViewModel,
    ) {
        val state by model.collectAsState()

        // If getSignInNavigation returns null for this fragment, the navigation action is silently
        // dropped.
        model.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is PasswordSideEffect.OnNavigationAction -> getSignInNavigation(this@PasswordFragment)
                    ?.onNavigationAction(sideEffect.action)
            }
        }

        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default back behaviour.
        val onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val onTechSupport = { model.process(PasswordViewAction.OnTechSupportClick) }
        val onDigit = { digit: String -> model.process(PasswordViewAction.OnDigitClick(digit)) }
        val onBackspace = { model.process(PasswordViewAction.OnBackspaceClick) }

        PasswordScreen(
            state = state,
            onBackClick = onBack,
            onCallClick = onTechSupport,
            onDigitClick = onDigit,
            onBackspaceClick = onBackspace,
        )
    }

    companion object {
        /**
         * The fragment is given an empty Bundle, so it carries no parameters of its own.
         */
        fun newInstance(): PasswordFragment {
            return PasswordFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
