/*
 * One-off events for the host; currently only forwarding a sign-in navigation action.
 */
package ru.drarerex.auth.ui.recovery.password

import ru.drarerex.auth.model.SignInNavigationAction

sealed class PasswordSideEffect {
    data class OnNavigationAction(val action: SignInNavigationAction) : PasswordSideEffect()
}
