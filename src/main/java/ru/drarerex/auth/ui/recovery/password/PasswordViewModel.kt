/*
 * Collects a four-character code from keypad presses in Orbit state and, on the press that
 * completes it, posts navigation to a confirm screen carrying the code. Actions enter through
 * process and run as intent blocks that either reduce state or post side effects.
 */
package ru.drarerex.auth.ui.recovery.password

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.auth.model.SignInNavigationAction
import ru.drarerex.auth.ui.recovery.confirm_password.ConfirmPasswordFragment
import ru.drarerex.core.model.entity.ScreenState

internal class PasswordViewModel : ViewModel(), ContainerHost<PasswordScreenState, PasswordSideEffect> {

    override val container = container<PasswordScreenState, PasswordSideEffect>(
        initialState = PasswordScreenState(
            screenState = ScreenState.None
        ),
        onCreate = { }
    )

    fun process(action: PasswordViewAction) {
        when (action) {
            is PasswordViewAction.OnTechSupportClick -> processTechSupportClick()
            is PasswordViewAction.OnDigitClick -> processOnDigitClick(action.digit)
            is PasswordViewAction.OnBackspaceClick -> processOnBackspaceClick()
        }
    }

    private fun processTechSupportClick() = intent {
        postSideEffect(
            PasswordSideEffect.OnNavigationAction(
                action = SignInNavigationAction.OpenCallCenter
            )
        )
    }

    private fun processOnDigitClick(digit: String) = intent {
        // Drops any press that would push input past four characters; with "123" a one-character
        // digit passes, with "1234" it is ignored.
        if (state.input.length + digit.length > 4) {
            return@intent
        }
        reduce {
            state.copy(input = state.input + digit)
        }
        // Reads state after reduce, so navigation fires only on the press reaching exactly four.
        if (state.input.length == 4) {
            postSideEffect(
                PasswordSideEffect.OnNavigationAction(
                    action = SignInNavigationAction.PushFragment(
                        fragment = ConfirmPasswordFragment.newInstance(state.input)
                    )
                )
            )
        }
    }

    private fun processOnBackspaceClick() = intent {
        // Empty input makes backspace a no-op rather than reducing.
        if (state.input.isEmpty()) {
            return@intent
        }
        reduce {
            state.copy(input = state.input.dropLast(1))
        }
    }
}
