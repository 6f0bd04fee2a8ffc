/*
 * Hosts the sign-up password step as a fragment whose Compose content gets a PasswordViewModel
 * from Koin and renders PasswordScreen from that model's state. Screen callbacks become
 * PasswordViewAction values passed to process. Navigation side effects are forwarded to the
 * sign-up navigation found for this fragment, while back presses go to the activity's back
 * dispatcher.
 */
package ru.drarerex.auth.ui.sign_up.password

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.auth.ui.sign_up.ISignUpSubscreen
import ru.drarerex.core_ui.ui.base.ComposeFragment

class PasswordFragment : ComposeFragment(), ISignUpSubscreen {

    @Composable
    override fun ComposeContent() {
        val model: PasswordViewModel = koinViewModel()
        ComposeStateContent(model)
    }

    @Composable
    private fun ComposeStateContent(model: PasswordViewModel) {
        val state by model.collectAsState()
        model.collectSideEffect { effect ->
            when (effect) {
                is PasswordSideEffect.OnNavigationAction -> {
                    // The safe call drops the action if no sign-up navigation is found for this
                    // fragment.
                    getSignUpNavigation(this@PasswordFragment)?.onNavigationAction(effect.action)
                }
            }
        }
        // The callbacks are positional: retry, back, digit with its text, backspace.
        PasswordScreen(
            state,
            { model.process(PasswordViewAction.OnRetryClick) },
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            { text: String -> model.process(PasswordViewAction.OnDigitClick(text)) },
            { model.process(PasswordViewAction.OnBackspaceClick) }
        )
    }

    companion object {
        fun newInstance(): PasswordFragment {
            val fragment = PasswordFragment()
            // The empty bundle still leaves arguments non-null for instances built here.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
